// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/**
 * Keeps the users the host added, by id, in memory.
 */
public class IdentityManagerImpl implements IIdentityManager {

	private final Map<String, IDIFUser> users = new ConcurrentHashMap<String, IDIFUser>();

	public void addUser(IDIFUser user) {
		users.put(user.getID(), user);
	}

	@Override
	public IDIFUser getUser(String userID) throws IdentityManagerException {
		IDIFUser user = users.get(userID);
		if (user == null)
			throw new IdentityManagerException("No user " + userID);
		return user;
	}
}
