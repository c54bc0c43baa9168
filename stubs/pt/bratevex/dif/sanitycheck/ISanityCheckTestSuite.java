// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck;

/**
 * A suite of sanity checks. The host finds its setup and tests by their annotations.
 */
public interface ISanityCheckTestSuite {
}
