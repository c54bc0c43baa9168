// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.Entity;

/**
 * Answers from the grants the host gave: an entity to a user id, or to the public.
 */
public class AuthorizationManagerImpl implements IAuthorizationManager {

	/**
	 * Grantees by entity ("STAGE:id"); a null grantee is the public.
	 */
	private final Map<String, Set<String>> grants = new HashMap<String, Set<String>>();

	/**
	 * Grants the entity to the user id, or to the public when the user id is null.
	 */
	public synchronized void grant(String userID, Entity entity, String entityID) {
		grants.computeIfAbsent(entity + ":" + entityID, key -> new HashSet<String>()).add(userID);
	}

	@Override
	public synchronized AuthorizationResult hasAccessUser(IDIFUser user, Entity entity, String entityID) {
		Set<String> grantees = grants.get(entity + ":" + entityID);
		return new AuthorizationResult(grantees != null && (grantees.contains(null) || grantees.contains(user.getID())));
	}

	@Override
	public synchronized AuthorizationResult hasAccessPublic(Entity entity, String entityID) {
		Set<String> grantees = grants.get(entity + ":" + entityID);
		return new AuthorizationResult(grantees != null && grantees.contains(null));
	}
}
