// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

/**
 * A login or logout handed over by another system.
 */
public class SSOInfo {

	private String username;
	private String password;
	private String system;
	private SSOActionEnum action;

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

	public SSOActionEnum getAction() {
		return action;
	}

	public void setAction(SSOActionEnum action) {
		this.action = action;
	}
}
