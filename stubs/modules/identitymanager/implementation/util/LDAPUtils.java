// Stand-in for the DIF1 framework (the host program, not in this repository).
package modules.identitymanager.implementation.util;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class LDAPUtils {

	/**
	 * Opens a directory context on ldap://HOST_NAME:HOST_PORT, bound as DN_ACCESS / PASSWORD_ACCESS.
	 */
	public static DirContext getDirContext() throws NamingException {
		Hashtable<String, String> environment = new Hashtable<String, String>();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		environment.put(Context.PROVIDER_URL,
				"ldap://" + LDAPConfigurations.getHostName() + ":" + LDAPConfigurations.getPort());
		environment.put(Context.SECURITY_PRINCIPAL, LDAPConfigurations.getDNAccess());
		environment.put(Context.SECURITY_CREDENTIALS, LDAPConfigurations.getPasswordAcces());
		return new InitialDirContext(environment);
	}
}
