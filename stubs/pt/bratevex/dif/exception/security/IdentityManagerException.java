// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.exception.security;

public class IdentityManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public IdentityManagerException(String message) {
		super(message);
	}

	public IdentityManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
