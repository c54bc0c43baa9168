package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * This class is used as a wrapper to deal with DIF2 permissions from within
 * DIF1 code.
 */
public class DIF2Integration {


  /**
   *
   * @param username The username to test
   * @param stage The stage ID
   *
   * @return <code>True</code> if the user has permission or <code>False</code> otherwise
   */
  public static boolean hasPermission(String username, String stage) {
    try {

      IAuthorizationManager authManager = DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);

      if (username != null) {

        IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);

        return authManager.hasAccessUser(identityManager.getUser(username), Entity.STAGE, stage).hasAccess();

      } else {

        return authManager.hasAccessPublic(Entity.STAGE, stage).hasAccess();

      }

    } catch (AuthorizationManagerException | IdentityManagerException e) {
      // ignore
    }

    return false;
  }

}
