/*
 * Tests DIF1Integration access checks against grants made through DIFUser.grant, and
 * DIF2Integration permission checks against the registry's authorization and identity managers.
 * The grants go into shared static state, so each test uses its own user, group and application
 * numbers to keep the tests apart.
 */
package pt.bratevex.dif.controller.security.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import tasks.DIFUser;
import tasks.applicationregistration.ApplicationRegistrationManager;

public class AccessTest {

	/**
	 * The user's own service is always reachable. The group's service is reachable only while the
	 * group is added as a temporary group and not excluded, and the user's group map follows the
	 * same rule.
	 */
	@Test
	public void dif1AccessFollowsTheTemporaryAndExcludedGroups() {
		DIFUser.grant("acc-u", (short) 1, (short) 71, (short) 1, "own");
		DIFUser.grant("acc-g", (short) 1, (short) 71, (short) 1, "group");
		DIFSession session = new DIFSession();
		DIFUserInSession user = new DIFUserInSession("acc-u", "pw", false);
		session.setUser(user);
		// The context wraps the same session that hasAccess is given, so group changes made
		// through the context show up in the checks.
		DIFContext context = new DIFContext(new DIFRequest(session, new HashMap<String, Object>()));

		// Before any group is added, the user alone has no access to the service granted to the
		// group.
		assertFalse(DIF1Integration.hasAccess(session, "71", "1", "group", "st"));
		DIF1Integration.addUserTemporaryGroup(context, "acc-g");
		assertTrue(DIF1Integration.hasAccess(session, "71", "1", "group", "st"));
		// Excluding the group keeps the user's own service but hides the group's, and removes the
		// group from the user's map as well.
		DIF1Integration.addGroupExcludeTemporarilyUser(context, "acc-g");
		assertTrue(DIF1Integration.hasAccess(session, "71", "1", "own", "st"));
		assertFalse(DIF1Integration.hasAccess(session, "71", "1", "group", "st"));
		assertFalse(user.getGroups().containsKey("acc-g"));
		DIF1Integration.removeGroupExcludeTemporarily(context, "acc-g");
		assertTrue(DIF1Integration.hasAccess(session, "71", "1", "group", "st"));
		assertTrue(user.getGroups().containsKey("acc-g"));
		DIF1Integration.removeUserTemporaryGroup(context, "acc-g");
		assertFalse(DIF1Integration.hasAccess(session, "71", "1", "group", "st"));
		assertFalse(user.getGroups().containsKey("acc-g"));
	}

	/**
	 * A grant with a null user is a public one. With the general configuration prefix set, the
	 * same public check is expected to be false, and the finally puts the static prefix back to
	 * null so other tests see the default.
	 */
	@Test
	public void dif1PublicAccessAndRegisterers() {
		DIFUser.grant(null, (short) 2, (short) 72, (short) 1, "pub");
		assertTrue(DIF1Integration.hasPublicAccess("2", "72", "1", "pub", "st"));
		AbstractConfigurationsImpl.generalConfigurationPrefix = "my-NETPA-Bundle";
		try {
			assertFalse(DIF1Integration.hasPublicAccess("2", "72", "1", "pub", "st"));
		} finally {
			AbstractConfigurationsImpl.generalConfigurationPrefix = null;
		}
		// Two registrations under different first numbers: the one-argument check is expected to
		// find only the one made with 1, while the two-argument form names the other one.
		ApplicationRegistrationManager.registerApplicationRegisterer((short) 1, (short) 73);
		ApplicationRegistrationManager.registerApplicationRegisterer((short) 2, (short) 74);
		assertTrue(DIF1Integration.isApplicationRegisterer("73"));
		assertFalse(DIF1Integration.isApplicationRegisterer("74"));
		assertTrue(DIF1Integration.isApplicationRegisterer("2", "74"));
	}

	/**
	 * A user's grant is seen only for that user, a grant made with a null user is seen by the
	 * public, and an unknown user gets false rather than an exception.
	 */
	@Test
	public void dif2PermissionOfAUserAndOfThePublic() {
		DIFIoCRegistry registry = DIFIoCRegistry.getRegistry();
		((IdentityManagerImpl) registry.getImplementation(IIdentityManager.class)).addUser(new DIFUserInSession(
				"perm-u", "pw", false));
		AuthorizationManagerImpl authorization = (AuthorizationManagerImpl) registry
				.getImplementation(IAuthorizationManager.class);
		authorization.grant("perm-u", Entity.STAGE, "perm-1");
		authorization.grant(null, Entity.STAGE, "perm-2");
		assertTrue(DIF2Integration.hasPermission("perm-u", "perm-1"));
		assertFalse(DIF2Integration.hasPermission(null, "perm-1"));
		assertTrue(DIF2Integration.hasPermission(null, "perm-2"));
		// the identity manager throws: no such user
		assertFalse(DIF2Integration.hasPermission("perm-none", "perm-2"));
	}
}
