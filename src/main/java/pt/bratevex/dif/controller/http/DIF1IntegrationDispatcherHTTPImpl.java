/*
 * Extends the HTTP dispatcher so that DIF2 logins and logouts reach DIF1, and DIF1 SSO data can
 * drive DIF2 authentication, all through the "dif2SSO" session attribute. After a login or logout
 * that did not come from DIF1, a DIF2-stamped entry is stored for the channel to export.
 * getSSOInfo turns an entry not stamped DIF2 into an SSOInfo marked DIF1 and consumes it,
 * otherwise deferring to the parent.
 */
package pt.bratevex.dif.controller.http;

import com.google.inject.Inject;

import pt.bratevex.dif.controller.objects.DIF2SSOSessionInfo;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.objects.SSOActionEnum;
import pt.bratevex.dif.controller.objects.SSOInfo;
import pt.bratevex.dif.controller.objects.SystemDefinition;
import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.utils.config.IConfigurations;

public class DIF1IntegrationDispatcherHTTPImpl extends DispatcherHTTPImpl {

	@Inject
	public DIF1IntegrationDispatcherHTTPImpl(
			final IIdentityManager theIdentityManager,
			final IAuthenticationManager theAuthenticationManager,
			final IAuthorizationManager theAuthorizationManager,
			final ISessionManager theSessionManager,
			final IConfigurations theConfigurationsManager) {

		super(theIdentityManager, theAuthenticationManager,
				theAuthorizationManager, theSessionManager,
				theConfigurationsManager);

	}

	@Override
	protected void doAfterLogin(SSOInfo ssoInfo) {

		// A null ssoInfo, or one not marked DIF1, means a local DIF2 login; logins driven by DIF1
		// data are not republished, which would send them back to DIF1.
		if (ssoInfo == null || !SystemDefinition.DIF1_SYSTEM_ID.equals(ssoInfo.getSystem())) {

			DIFUserInSession user = difContext.getSession().getUser();

			DIF2SSOSessionInfo dif2SSO = new DIF2SSOSessionInfo();

			dif2SSO.setUsername(user.getID());
			dif2SSO.setPassword(user.getPassword());
			dif2SSO.setSystem(SystemDefinition.DIF2_SYSTEM_ID);
			dif2SSO.setAction(SSOActionEnum.LOGIN);
			dif2SSO.setVirtualUser(user.isVirtualUser());

			getContext().getSession().addAttribute("dif2SSO", dif2SSO);

		}

		super.doAfterLogin(ssoInfo);
	}

	protected void doAfterLogout(SSOInfo ssoInfo) {

		if (ssoInfo == null || !SystemDefinition.DIF1_SYSTEM_ID.equals(ssoInfo.getSystem())) {

			// A logout entry carries only system and action, with no credentials.
			DIF2SSOSessionInfo dif2SSO = new DIF2SSOSessionInfo();

			dif2SSO.setSystem(SystemDefinition.DIF2_SYSTEM_ID);
			dif2SSO.setAction(SSOActionEnum.LOGOUT);

			getContext().getSession().addAttribute("dif2SSO", dif2SSO);

		}

		super.doAfterLogout(ssoInfo);
	}

	@Override
	protected SSOInfo getSSOInfo() {
		DIF2SSOSessionInfo dif2SSO = (DIF2SSOSessionInfo) getContext().getSession().getAttribute("dif2SSO");

		SSOInfo result = null;

		// DIF2-stamped entries are outgoing data meant for DIF1 and are ignored here.
		if (dif2SSO != null && !SystemDefinition.DIF2_SYSTEM_ID.equals(dif2SSO.getSystem())) {

			result = new SSOInfo();

			result.setSystem(SystemDefinition.DIF1_SYSTEM_ID);
			result.setUsername(dif2SSO.getUsername());
			result.setPassword(dif2SSO.getPassword());
			result.setAction(dif2SSO.getAction());

			// Cleared after the first read, so a later call falls back to the parent's SSO info.
			getContext().getSession().addAttribute("dif2SSO", null);

		}

		if (result == null) {
			result = super.getSSOInfo();
		}

		return result;
	}
}
