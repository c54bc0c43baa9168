// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck;

public abstract class AbstractSanityCheckTestSuite implements ISanityCheckTestSuite {
}
