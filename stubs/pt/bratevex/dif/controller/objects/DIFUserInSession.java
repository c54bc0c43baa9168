// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.objects.DIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

/**
 * The user of a DIF2 session. Its groups are its own and its temporary ones, less those excluded
 * for now.
 */
public class DIFUserInSession implements IDIFUser {

	private final String id;
	private final String password;
	private final boolean virtualUser;
	private final Map<String, IDIFGroup> groups = new LinkedHashMap<String, IDIFGroup>();
	private final Set<String> tempGroups = new LinkedHashSet<String>();
	private final Set<String> groupsExcludedTemporarily = new LinkedHashSet<String>();

	public DIFUserInSession(String id, String password, boolean virtualUser, IDIFGroup... groups) {
		this.id = id;
		this.password = password;
		this.virtualUser = virtualUser;
		for (IDIFGroup group : groups)
			this.groups.put(group.getID(), group);
	}

	@Override
	public String getID() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public boolean isVirtualUser() {
		return virtualUser;
	}

	@Override
	public Map<String, IDIFGroup> getGroups() {
		Map<String, IDIFGroup> result = new LinkedHashMap<String, IDIFGroup>(groups);
		for (String groupID : tempGroups)
			result.putIfAbsent(groupID, new DIFGroup(groupID, groupID));
		result.keySet().removeAll(groupsExcludedTemporarily);
		return result;
	}

	@Override
	public void addTempGroup(String groupID) {
		tempGroups.add(groupID);
	}

	@Override
	public void removeTempGroup(String groupID) {
		tempGroups.remove(groupID);
	}

	@Override
	public void addGroupToExcludeTemporarily(String groupID) {
		groupsExcludedTemporarily.add(groupID);
	}

	@Override
	public void removeGroupToExcludeTemporarily(String groupID) {
		groupsExcludedTemporarily.remove(groupID);
	}

	/**
	 * The stand-in keeps no cache.
	 */
	@Override
	public void cleanCache() {
	}
}
