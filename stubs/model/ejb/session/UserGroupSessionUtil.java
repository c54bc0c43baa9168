// Stand-in for the DIF1 framework (the host program, not in this repository).
package model.ejb.session;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import model.interfaces.GroupData;

/**
 * Finds the users and groups session bean. The host deploys it with the groups it lists.
 */
public class UserGroupSessionUtil {

	private static List<GroupData> groups;

	/**
	 * Deploys the bean listing the given groups; null takes it away.
	 */
	public static void deploy(List<GroupData> groups) {
		UserGroupSessionUtil.groups = groups;
	}

	public static UserGroupSessionLocalHome getLocalHome() throws NamingException {
		List<GroupData> deployed = groups;
		if (deployed == null)
			throw new NameNotFoundException("No UserGroupSession bean is deployed");
		return () -> () -> new ArrayList<GroupData>(deployed);
	}
}
