// Stand-in for the DIF1 framework (the host program, not in this repository).
package modules.identitymanager.implementation.util;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

public class LDAPUtils {

	public static DirContext getDirContext() throws NamingException {
		throw new UnsupportedOperationException("not yet");
	}
}
