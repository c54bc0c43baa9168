// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ldap;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

/**
 * The DIF2 LDAP helper.
 */
public class LDAPUtils {

	public LDAPConfigurations getConfigurations() throws ConfigurationException {
		throw new UnsupportedOperationException("not yet");
	}

	public Object findUserByDistinguishedName(String distinguishedName) throws LDAPOperationException {
		throw new UnsupportedOperationException("not yet");
	}

	public Object findGroupByDistinguishedName(String distinguishedName) throws LDAPOperationException {
		throw new UnsupportedOperationException("not yet");
	}
}
