// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

public class AuthorizationResult {

	private final boolean access;

	public AuthorizationResult(boolean access) {
		this.access = access;
	}

	public boolean hasAccess() {
		return access;
	}
}
