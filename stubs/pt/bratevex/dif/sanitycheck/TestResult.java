// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck;

/**
 * The outcome of one sanity check, as the host reports it.
 */
public class TestResult {

	private final ExecutionResult executionResult;
	private String errorMessage;

	public TestResult(ExecutionResult executionResult) {
		this.executionResult = executionResult;
	}

	public ExecutionResult getExecutionResult() {
		return executionResult;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
