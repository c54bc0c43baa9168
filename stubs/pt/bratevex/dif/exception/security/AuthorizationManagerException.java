// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.exception.security;

public class AuthorizationManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public AuthorizationManagerException(String message) {
		super(message);
	}
}
