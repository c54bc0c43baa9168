package pt.bratevex.dif.controller.security.managers;

import controller.exceptions.DIFException;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;

import tasks.DIFContext;
import tasks.DIFUser;
import tasks.DIFUserInterface;
import tasks.applicationregistration.ApplicationRegistrationManager;
import tasks.cache.DIFUserCache;

/**
 * This class is used as a wrapper to the DIF1 tasks. This is meant as an
 * integration layer between DIF1's tasks and DIF2.
 */
public class DIF1Integration {

	public static final String NETPA_BUNDLE_ID = "netpa-bundle";

	/**
	 * @param context
	 *            The executing DIF2 context
	 * @param groupID
	 *            The ID of the group we want to add to the excluded group
	 *            filter
	 */
	public static void addGroupExcludeTemporarilyUser(IDIFContext context,
			String groupID) {

		try {

			IDIFUser user = context.getSession().getUser();
			user.addGroupToExcludeTemporarily(groupID);
			user.cleanCache();
			context.getSession().addAttribute(
					"DIF1USER_TO_CHECK_ACCESS" + user.getID(), null);
			List<String> groupsExcludeTemporarily = (List<String>) context
					.getSession().getAttribute(
							DIFContext.DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY);
			if (groupsExcludeTemporarily == null) {
				groupsExcludeTemporarily = new ArrayList<String>();
			}
			groupsExcludeTemporarily.add(groupID);
			context.getSession().addAttribute(
					DIFContext.DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY,
					groupsExcludeTemporarily);
			DIFUser dif1User = new DIFUser(user.getID(), null, null);
			DIFUserCache userCache = new DIFUserCache(dif1User.getId());
			userCache.cleanUserCache();

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to add temporary groups of users to the session
	 *
	 * @param context
	 *            The DIF2 context
	 * @param groupID
	 *            The group ID
	 */
	public static void addUserTemporaryGroup(IDIFContext context, String groupID) {

		try {

			IDIFUser user = context.getSession().getUser();
			user.addTempGroup(groupID);
			user.cleanCache();
			context.getSession().addAttribute(
					"DIF1USER_TO_CHECK_ACCESS" + user.getID(), null);
			List<String> tempGroups = (List<String>) context.getSession()
					.getAttribute(DIFContext.DIF1_USER_TEMPORARY_GROUPS);
			if (tempGroups == null) {
				tempGroups = new ArrayList<String>();
			}
			tempGroups.add(groupID);
			if (user.getGroups().get(groupID) != null) {
				tempGroups.add(user.getGroups().get(groupID).getName());
			}
			context.getSession().addAttribute(
					DIFContext.DIF1_USER_TEMPORARY_GROUPS, tempGroups);

			if (AbstractConfigurationsImpl.generalConfigurationPrefix == null
					|| !AbstractConfigurationsImpl.generalConfigurationPrefix
					.toLowerCase().contains(NETPA_BUNDLE_ID)) {

				DIFUser dif1User = new DIFUser(user.getID(), null, null);
				DIFUserCache userCache = new DIFUserCache(dif1User.getId());
				userCache.cleanUserCache();
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		} catch (IdentityManagerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to check if the given user has access to a given
	 * stage. It takes into account the user in the session (if exists)
	 *
	 * @param session
	 *            The session where the user is in
	 * @param appID
	 *            The application ID
	 * @param mediaID
	 *            The media ID
	 * @param serviceID
	 *            The service ID
	 * @param stageID
	 *            The stage ID
	 *
	 * @return <code>True</code> if the user has access or <code>False</code>
	 *         otherwise
	 */
	public static boolean hasAccess(IDIFSession session, String appID,
			String mediaID, String serviceID, String stageID) {

		return hasAccess(session, "1", appID, mediaID, serviceID, stageID);
	}

	/**
	 * This method is used to check if the given user has access to a given
	 * stage. It takes into account the user in the session (if exists)
	 *
	 * @param session
	 *            The session where the user is in
	 * @param providerId
	 *            The provider ID
	 * @param appID
	 *            The application ID
	 * @param mediaID
	 *            The media ID
	 * @param serviceID
	 *            The service ID
	 * @param stageID
	 *            The stage ID
	 *
	 * @return <code>True</code> if the user has access or <code>False</code>
	 *         otherwise
	 */
	public static boolean hasAccess(IDIFSession session, String providerId,
			String appID, String mediaID, String serviceID, String stageID) {

		try {

			boolean result = false;
			String username = null;
			boolean virtualUser = false;
			List<String> tempGroups = null;
			List<String> groupsExcludeTemporarily = null;

			if (session != null) {
				if (session.getUser() != null) {
					username = session.getUser().getID();
					virtualUser = session.getUser().isVirtualUser();
				}
				tempGroups = (List<String>) session
						.getAttribute(DIFContext.DIF1_USER_TEMPORARY_GROUPS);
				groupsExcludeTemporarily = (List<String>) session
						.getAttribute(DIFContext.DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY);
			}

			if (AbstractConfigurationsImpl.generalConfigurationPrefix == null
					|| !AbstractConfigurationsImpl.generalConfigurationPrefix
					.toLowerCase().contains(NETPA_BUNDLE_ID)) {

				DIFUserInterface dif1User = null;

				if (session != null) {
					dif1User = (DIFUserInterface) session
							.getAttribute("DIF1USER_TO_CHECK_ACCESS" + username);
				}

				if (dif1User == null) {
					dif1User = new DIFUser(username, tempGroups,
							groupsExcludeTemporarily, virtualUser);

					if (session != null) {
						session.addAttribute("DIF1USER_TO_CHECK_ACCESS" + username, dif1User);
					}
				}

				result = dif1User.hasPermission(new Short(
						providerId), new Short(appID), new Short(mediaID),
						serviceID, null);
			}

			return result;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * This method is used to check if the given anonymous user has access to a
	 * given stage.
	 *
	 * @param appID
	 *            The application ID
	 * @param mediaID
	 *            The media ID
	 * @param serviceID
	 *            The service ID
	 * @param stageID
	 *            The stage ID
	 * @return <code>True</code> if the user has access or <code>False</code>
	 *         otherwise
	 */
	public static boolean hasPublicAccess(String appID, String mediaID,
			String serviceID, String stageID) {

		return hasAccess(null, appID, mediaID, serviceID, stageID);

	}

	/**
	 * This method is used to check if the given anonymous user has access to a
	 * given stage.
	 *
	 * @param providerId
	 *            The provider ID
	 * @param appID
	 *            The application ID
	 * @param mediaID
	 *            The media ID
	 * @param serviceID
	 *            The service ID
	 * @param stageID
	 *            The stage ID
	 * @return <code>True</code> if the user has access or <code>False</code>
	 *         otherwise
	 */
	public static boolean hasPublicAccess(String providerId, String appID,
			String mediaID, String serviceID, String stageID) {

		return hasAccess(null, providerId, appID, mediaID, serviceID, stageID);

	}

	/**
	 * This method checks if the given application is an application
	 * registerer.
	 *
	 * @param appId
	 *            The application ID in context
	 * @return <code>True</code> if the application is a registerer or
	 *         <code>False</code> otherwise
	 */
	public static boolean isApplicationRegisterer(String appId) {

		return ApplicationRegistrationManager.isApplicationRegisterer(
				new Short("1"), new Short(appId));
	}

	/**
	 * This method checks if the given application is an application
	 * registerer.
	 *
	 * @param providerId
	 *            The provider ID
	 * @param appId
	 *            The application ID in context
	 * @return <code>True</code> if the application is a registerer or
	 *         <code>False</code> otherwise
	 */
	public static boolean isApplicationRegisterer(String providerId,
			String appId) {

		return ApplicationRegistrationManager.isApplicationRegisterer(
				new Short(providerId), new Short(appId));
	}

	/**
	 * This method is used to remove the given group from the excluded groups
	 * filter
	 *
	 * @param context
	 *            The DIF2 execution context
	 * @param groupID
	 *            The group ID
	 */
	public static void removeGroupExcludeTemporarily(IDIFContext context,
			String groupID) {

		try {

			IDIFUser user = context.getSession().getUser();
			user.removeGroupToExcludeTemporarily(groupID);
			user.cleanCache();
			context.getSession().addAttribute(
					"DIF1USER_TO_CHECK_ACCESS" + user.getID(), null);
			List<String> groupsExcludeTemporarily = (List<String>) context
					.getSession().getAttribute(
							DIFContext.DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY);
			if (groupsExcludeTemporarily == null) {
				groupsExcludeTemporarily = new ArrayList<String>();
			}
			groupsExcludeTemporarily.remove(groupID);
			context.getSession().addAttribute(
					DIFContext.DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY,
					groupsExcludeTemporarily);

			DIFUser dif1User = new DIFUser(user.getID(), null, null);
			DIFUserCache userCache = new DIFUserCache(dif1User.getId());
			userCache.cleanUserCache();

		} catch (DIFException e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * This method is used to remove the temporary group of the user
	 *
	 * @param context
	 *            The DIF2 context
	 * @param groupID
	 *            The group ID
	 */
	public static void removeUserTemporaryGroup(IDIFContext context, String groupID) {

		try {

			IDIFUser user = context.getSession().getUser();
			IDIFGroup group = user.getGroups().get(groupID);
			user.removeTempGroup(groupID);
			user.cleanCache();
			context.getSession().addAttribute(
					"DIF1USER_TO_CHECK_ACCESS" + user.getID(), null);
			List<String> tempGroups = (List<String>) context.getSession()
					.getAttribute(DIFContext.DIF1_USER_TEMPORARY_GROUPS);
			if (tempGroups == null) {
				tempGroups = new ArrayList<String>();
			}
			tempGroups.remove(groupID);
			if (group != null) {
				tempGroups.remove(group.getName());
			}
			context.getSession().addAttribute(
					DIFContext.DIF1_USER_TEMPORARY_GROUPS, tempGroups);

			DIFUser dif1User = new DIFUser(user.getID(), null, null);
			DIFUserCache userCache = new DIFUserCache(dif1User.getId());
			userCache.cleanUserCache();

		} catch (DIFException e) {
			e.printStackTrace();
		} catch (IdentityManagerException e) {
			e.printStackTrace();
		}
	}
}
