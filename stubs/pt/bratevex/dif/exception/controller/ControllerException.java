// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.exception.controller;

public class ControllerException extends Exception {

	private static final long serialVersionUID = 1L;

	public ControllerException(String message) {
		super(message);
	}
}
