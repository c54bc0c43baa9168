// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.exception;

public class InternalFrameworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public InternalFrameworkException(String message) {
		super(message);
	}
}
