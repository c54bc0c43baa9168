// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ldap;

import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

/**
 * The DIF2 LDAP helper: reads entries on ldap://HostName:Port, bound as UserDN / Password.
 */
public class LDAPUtils {

	private static final String GROUP_FILTER = "(|(objectClass=groupOfNames)(objectClass=groupOfUniqueNames))";

	/**
	 * The settings, read again on each call.
	 */
	public LDAPConfigurations getConfigurations() throws ConfigurationException {
		return new LDAPConfigurations();
	}

	public Attributes findUserByDistinguishedName(String distinguishedName) throws LDAPOperationException {
		return find(distinguishedName, SearchControls.OBJECT_SCOPE, "(objectClass=person)");
	}

	public Attributes findGroupByDistinguishedName(String distinguishedName) throws LDAPOperationException {
		return find(distinguishedName, SearchControls.OBJECT_SCOPE, GROUP_FILTER);
	}

	/**
	 * The group whose cn is the given name, anywhere under the given DN.
	 */
	public Attributes findGroupByCommonName(String baseDN, String commonName) throws LDAPOperationException {
		return find(baseDN, SearchControls.SUBTREE_SCOPE, "(&" + GROUP_FILTER + "(cn={0}))", commonName);
	}

	/**
	 * The attributes of the first entry that the search finds; LDAPOperationException when it finds
	 * none or cannot search.
	 */
	private Attributes find(String baseDN, int scope, String filter, Object... arguments)
			throws LDAPOperationException {
		try {
			LDAPConfigurations configurations = getConfigurations();
			Hashtable<String, String> environment = new Hashtable<String, String>();
			environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			environment.put(Context.PROVIDER_URL,
					"ldap://" + configurations.getHostName() + ":" + configurations.getPort());
			environment.put(Context.SECURITY_PRINCIPAL, configurations.getUserDN());
			environment.put(Context.SECURITY_CREDENTIALS, configurations.getPassword());
			DirContext context = new InitialDirContext(environment);
			try {
				SearchControls controls = new SearchControls();
				controls.setSearchScope(scope);
				NamingEnumeration<SearchResult> results = context.search(baseDN, filter, arguments, controls);
				if (results.hasMore())
					return results.next().getAttributes();
			} finally {
				context.close();
			}
		} catch (ConfigurationException | NamingException e) {
			throw new LDAPOperationException("Cannot search " + baseDN + " for " + filter, e);
		}
		throw new LDAPOperationException("No entry " + filter + " " + Arrays.toString(arguments) + " at " + baseDN, null);
	}
}
