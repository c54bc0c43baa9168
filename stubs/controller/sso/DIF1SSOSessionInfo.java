// Stand-in for the DIF1 framework (the host program, not in this repository).
package controller.sso;

/**
 * The SSO info a DIF1 HTTP session keeps.
 */
public class DIF1SSOSessionInfo {

	public enum SSOAction {
		LOGIN, LOGOUT
	}

	private String username;
	private String password;
	private String system;
	private boolean virtualUser;
	private SSOAction action;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public boolean isVirtualUser() {
		return virtualUser;
	}

	public void setVirtualUser(boolean virtualUser) {
		this.virtualUser = virtualUser;
	}

	public SSOAction getAction() {
		return action;
	}

	public void setAction(SSOAction action) {
		this.action = action;
	}
}
