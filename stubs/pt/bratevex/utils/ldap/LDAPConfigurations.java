// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ldap;

import java.util.Map;

/**
 * The DIF2 LDAP settings.
 */
public class LDAPConfigurations {

	public String getBaseSearchDN() {
		return null;
	}

	public String getBaseUserDN() {
		return null;
	}

	public String getBulkParametersAttributeName() {
		return null;
	}

	public String getDefaultGroupDN() {
		return null;
	}

	public String getDefaultProfileDN() {
		return null;
	}

	public String getHostName() {
		return null;
	}

	public String getPassword() {
		return null;
	}

	public String getPort() {
		return null;
	}

	public String getSSLPort() {
		return null;
	}

	public String getUserDN() {
		return null;
	}

	public Boolean getReadOnly() {
		return null;
	}

	public Map<String, String> getGroupMappings() {
		return null;
	}
}
