// Stand-in for the DIF1 framework (the host program, not in this repository).
package model.ejb.session;

import javax.naming.NamingException;

public class UserGroupSessionUtil {

	public static UserGroupSessionLocalHome getLocalHome() throws NamingException {
		throw new UnsupportedOperationException("not yet");
	}
}
