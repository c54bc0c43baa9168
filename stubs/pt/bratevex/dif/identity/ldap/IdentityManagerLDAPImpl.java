// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.identity.ldap;

import javax.naming.NamingException;

import pt.bratevex.dif.controller.security.objects.DIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.LDAPUtils;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

/**
 * The DIF2 identity manager on LDAP. A group's id is its cn, under the BaseSearchDN setting.
 */
public class IdentityManagerLDAPImpl {

	private final LDAPUtils ldapUtils = new LDAPUtils();

	public LDAPUtils getLDAPUtils() throws IdentityManagerException {
		return ldapUtils;
	}

	public IDIFGroup getGroup(String groupID) throws IdentityManagerException {
		try {
			return new DIFGroup(groupID, (String) ldapUtils.findGroupByCommonName(
					ldapUtils.getConfigurations().getBaseSearchDN(), groupID).get("cn").get());
		} catch (ConfigurationException | LDAPOperationException | NamingException e) {
			throw new IdentityManagerException("Cannot find the group " + groupID, e);
		}
	}
}
