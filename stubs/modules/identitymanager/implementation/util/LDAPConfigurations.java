// Stand-in for the DIF1 framework (the host program, not in this repository).
package modules.identitymanager.implementation.util;

/**
 * The DIF1 LDAP settings.
 */
public class LDAPConfigurations {

	public static String getUsersBaseDN() {
		return null;
	}

	public static String getPasswordAcces() {
		return null;
	}

	public static String getPort() {
		return null;
	}

	public static String getReadOnly() {
		return null;
	}

	public static String getBulkParameterAttribute() {
		return null;
	}

	public static String getBaseDN() {
		return null;
	}

	public static String getGroupsBaseDN() {
		return null;
	}

	public static String getDNAccess() {
		return null;
	}

	public static String getSSLPort() {
		return null;
	}

	public static String getAccessGroupDN() {
		return null;
	}

	public static String getHostName() {
		return null;
	}
}
