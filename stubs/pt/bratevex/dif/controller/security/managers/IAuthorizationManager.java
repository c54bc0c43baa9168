// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;

public interface IAuthorizationManager {

	AuthorizationResult hasAccessUser(IDIFUser user, Entity entity, String entityID) throws AuthorizationManagerException;

	AuthorizationResult hasAccessPublic(Entity entity, String entityID) throws AuthorizationManagerException;
}
