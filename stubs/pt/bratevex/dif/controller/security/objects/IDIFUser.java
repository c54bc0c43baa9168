// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.objects;

import java.util.Map;

import pt.bratevex.dif.exception.security.IdentityManagerException;

public interface IDIFUser {

	String getID();

	boolean isVirtualUser();

	/**
	 * The user's groups by id.
	 */
	Map<String, IDIFGroup> getGroups() throws IdentityManagerException;

	void addTempGroup(String groupID);

	void removeTempGroup(String groupID);

	void addGroupToExcludeTemporarily(String groupID);

	void removeGroupToExcludeTemporarily(String groupID);

	void cleanCache();
}
