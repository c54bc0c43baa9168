// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck.exceptions;

public class SanityCheckException extends Exception {

	private static final long serialVersionUID = 1L;

	public SanityCheckException(Throwable cause) {
		super(cause);
	}
}
