// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck;

public enum ExecutionResult {
	PASSED, FAILED
}
