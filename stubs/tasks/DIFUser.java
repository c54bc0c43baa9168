// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import controller.exceptions.DIFException;

/**
 * A DIF1 user. Its access comes from the grants the host gave: to its id, to one of its groups
 * (its temporary groups less the excluded ones) or to everyone. Being a virtual user changes
 * nothing here.
 */
public class DIFUser implements DIFUserInterface {

	/**
	 * Grantees by service ("provider:application:media:service"); a null grantee is everyone.
	 */
	private static final Map<String, Set<String>> GRANTS = new HashMap<String, Set<String>>();

	private final String id;
	private final List<String> tempGroups;
	private final List<String> groupsExcludeTemporarily;

	public DIFUser(String id, List<String> tempGroups, List<String> groupsExcludeTemporarily) throws DIFException {
		this(id, tempGroups, groupsExcludeTemporarily, false);
	}

	public DIFUser(String id, List<String> tempGroups, List<String> groupsExcludeTemporarily, boolean virtualUser)
			throws DIFException {
		this.id = id;
		this.tempGroups = tempGroups;
		this.groupsExcludeTemporarily = groupsExcludeTemporarily;
	}

	/**
	 * Grants a service to a user id, a group, or everyone when the grantee is null.
	 */
	public static void grant(String grantee, short providerID, short applicationID, short mediaID,
			String serviceID) {
		GRANTS.computeIfAbsent(providerID + ":" + applicationID + ":" + mediaID + ":" + serviceID,
				key -> new HashSet<String>()).add(grantee);
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean hasPermission(Short providerID, Short applicationID, Short mediaID, String serviceID,
			String stageID) {
		Set<String> grantees = GRANTS.get(providerID + ":" + applicationID + ":" + mediaID + ":" + serviceID);
		if (grantees == null)
			return false;
		if (grantees.contains(null) || (id != null && grantees.contains(id)))
			return true;
		List<String> groups = new ArrayList<String>();
		if (tempGroups != null)
			groups.addAll(tempGroups);
		if (groupsExcludeTemporarily != null)
			groups.removeAll(groupsExcludeTemporarily);
		for (String group : groups)
			if (grantees.contains(group))
				return true;
		return false;
	}
}
