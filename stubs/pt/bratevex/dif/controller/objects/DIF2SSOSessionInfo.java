// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

/**
 * The SSO info a DIF2 session keeps.
 */
public class DIF2SSOSessionInfo extends SSOInfo {

	private boolean virtualUser;

	public boolean isVirtualUser() {
		return virtualUser;
	}

	public void setVirtualUser(boolean virtualUser) {
		this.virtualUser = virtualUser;
	}
}
