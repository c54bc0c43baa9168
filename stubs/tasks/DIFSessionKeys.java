// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks;

/**
 * Keys of the DIF1 login in the HTTP session.
 */
public enum DIFSessionKeys {

	USER_NAME_PARAM("dif1UserName"), PASSWORD_PARAM("dif1Password"), SSO_MODE("dif1SSOMode");

	private final String key;

	DIFSessionKeys(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
