/*
 * Interceptor that performs the DIF1/DIF2 SSO exchange through login and logout hooks on the
 * context. The before-hooks act on a pending "dif2SSO" entry not stamped DIF2. A LOGIN becomes
 * _user/_pass request parameters, and a LOGOUT sets logoutparam for a logged-in session. The
 * after-hooks store a DIF2-stamped entry for logins and logouts not driven by DIF1 data. A logout
 * of that kind also blanks the DIF1 user name, password and SSO mode keys in the servlet session.
 */
package pt.bratevex.dif.controller.objects;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.controller.ControllerException;

import tasks.DIFSessionKeys;

/**
 * This class is used by the dispatcher processes in order to perform the
 * SSO of a DIF1 application to a DIF2 application and vice-versa.
 */
public class DIF1AuthenticationSSOImpl implements IDIFInterceptorDispatcher {

	public void authenticationAfterLogin(IDIFContext context) {

		SSOInfo ssoInfo = getSSOInfo(context);

		if (ssoInfo == null || !SystemDefinition.DIF1_SYSTEM_ID.equals(ssoInfo.getSystem())) {

			//This login did not come from DIF1 SSO data
			DIFUserInSession user = context.getSession().getUser();

			DIF2SSOSessionInfo dif2SSO = new DIF2SSOSessionInfo();

			dif2SSO.setUsername(user.getID());
			dif2SSO.setPassword(user.getPassword());
			dif2SSO.setSystem(SystemDefinition.DIF2_SYSTEM_ID);
			dif2SSO.setAction(SSOActionEnum.LOGIN);
			dif2SSO.setVirtualUser(user.isVirtualUser());

			context.getSession().addAttribute("dif2SSO", dif2SSO);
		}

	}

	public void authenticationAfterLogout(IDIFContext context) {
		SSOInfo ssoInfo = getSSOInfo(context);

		// Only logouts not triggered by DIF1 SSO data publish a logout and reset the DIF1
		// servlet-session keys.
		if (ssoInfo == null || !SystemDefinition.DIF1_SYSTEM_ID.equals(ssoInfo.getSystem())) {

			DIF2SSOSessionInfo dif2SSO = new DIF2SSOSessionInfo();

			dif2SSO.setSystem(SystemDefinition.DIF2_SYSTEM_ID);
			dif2SSO.setAction(SSOActionEnum.LOGOUT);

			context.getSession().addAttribute("dif2SSO", dif2SSO);

			// Expects the request to carry the servlet request under "originalRequest"; the cast
			// fails if it holds another type.
			HttpServletRequest httpRequest = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");

			httpRequest.getSession().setAttribute(DIFSessionKeys.USER_NAME_PARAM.getKey(), null);
			httpRequest.getSession().setAttribute(DIFSessionKeys.PASSWORD_PARAM.getKey(), null);
			httpRequest.getSession().setAttribute(DIFSessionKeys.SSO_MODE.getKey(), null);
		}
	}

	public void authenticationBeforeLogin(IDIFContext context) {

		//If the user/password combination is set we must erase the
		//SSO object
		if (context.getRequest().getParameters().get("_user") != null || context.getRequest().getParameters().get("_pass") != null) {

			cleanUpSSOInfo(context);
		} else {

			SSOInfo ssoInfo = getSSOInfo(context);

			if (ssoInfo != null) {
				// A pending LOGOUT entry is left untouched here for authenticationBeforeLogout.
				if (SSOActionEnum.LOGIN.equals(ssoInfo.getAction())) {

					context.getRequest().getParameters().put("_user", ssoInfo.getUsername());
					context.getRequest().getParameters().put("_pass", ssoInfo.getPassword());

					//Clear the SSO info after reading it once
					cleanUpSSOInfo(context);
				}
			}
		}

	}

	public void authenticationBeforeLogout(IDIFContext context) {

		SSOInfo ssoInfo = getSSOInfo(context);

		// Logout is only injected for a logged-in session, so a pending logout with nobody logged
		// in stays as it is.
		if (context.getSession().isLogged() && ssoInfo != null && SSOActionEnum.LOGOUT.equals(ssoInfo.getAction())) {
			context.getRequest().getParameters().put("logoutparam", "true");

			//Clear the SSO info after reading it once
			cleanUpSSOInfo(context);
		}
	}

	/**
	 * Accepts every user/password pair; this interceptor adds no validation of its own.
	 */
	public boolean authenticationValidateUser(IDIFContext context, String user, String password) throws ControllerException {
		return true;
	}

	private void cleanUpSSOInfo(IDIFContext context) {

		context.getRequest().addAttribute("dif2SSO", null);

	}

	/**
	 * Returns null when there is no entry or the entry is DIF2-stamped; otherwise builds an
	 * SSOInfo marked DIF1 with the entry's credentials and action, without removing the entry.
	 */
	private SSOInfo getSSOInfo(IDIFContext context) {
		DIF2SSOSessionInfo dif2SSO = (DIF2SSOSessionInfo) context.getSession().getAttribute("dif2SSO");

		SSOInfo result = null;

		if (dif2SSO != null && !SystemDefinition.DIF2_SYSTEM_ID.equals(dif2SSO.getSystem())) {

			result = new SSOInfo();

			result.setSystem(SystemDefinition.DIF1_SYSTEM_ID);
			result.setUsername(dif2SSO.getUsername());
			result.setPassword(dif2SSO.getPassword());
			result.setAction(dif2SSO.getAction());

		}

		return result;
	}
}
