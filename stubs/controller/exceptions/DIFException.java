// Stand-in for the DIF1 framework (the host program, not in this repository).
package controller.exceptions;

public class DIFException extends Exception {

	private static final long serialVersionUID = 1L;

	public DIFException(String message) {
		super(message);
	}
}
