// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ldap.exception;

public class LDAPOperationException extends Exception {

	private static final long serialVersionUID = 1L;

	public LDAPOperationException(String message, Throwable cause) {
		super(message, cause);
	}
}
