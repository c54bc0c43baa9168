// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.identity.ldap;

import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.utils.ldap.LDAPUtils;

/**
 * The DIF2 identity manager on LDAP.
 */
public class IdentityManagerLDAPImpl {

	public LDAPUtils getLDAPUtils() throws IdentityManagerException {
		throw new UnsupportedOperationException("not yet");
	}

	public IDIFGroup getGroup(String groupID) throws IdentityManagerException {
		throw new UnsupportedOperationException("not yet");
	}
}
