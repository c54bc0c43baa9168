/*
 * Bridges single sign-on state between the DIF1 servlet session and the DIF2 session on the HTTP
 * channel. translateRequest copies a pending DIF1 login or logout into the DIF2 session as
 * "dif2SSO" stamped DIF1. This is done only for a "dif1SSO" entry in the HTTP session that is not
 * stamped DIF2. After the DIF2 call, serve copies a DIF2-stamped "dif2SSO" back to the HTTP
 * session as "dif1SSO". It then drops DIF1-origin entries on both sides so each is used once. The
 * system stamp is what stops each side from echoing the other's data back.
 */
package pt.bratevex.dif.controller.http;

import com.google.inject.Inject;

import controller.sso.DIF1SSOSessionInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.objects.DIF2SSOSessionInfo;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.objects.SSOActionEnum;
import pt.bratevex.dif.controller.objects.SystemDefinition;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.controller.Channel;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * This implementation exists for integration purposes when we
 * call a DIF2 action from a DIF1 action.
 */
@Channel("http")
public class DIF1IntegrationChALHTTPImpl extends ChALHTTPImpl {

	@Inject
	public DIF1IntegrationChALHTTPImpl(ISessionManager sessionManager, IConfigurations configurations) throws Exception {

		super(sessionManager, configurations);

	}

	@Override
	public IDIFResponse serve(HttpServletRequest originalRequest, HttpServletResponse response, RESTAction restAction) throws ConfigurationException {

		IDIFResponse generatedResponse = super.serve(originalRequest, response, restAction);

		// A response without a request has no DIF2 session to read, so nothing is synchronised.
		if (generatedResponse.getRequest() != null) {

			DIF2SSOSessionInfo dif2SSO = (DIF2SSOSessionInfo) generatedResponse.getRequest().getSession().getAttribute("dif2SSO");

			// Only SSO data produced by DIF2 itself goes to DIF1; DIF1-stamped entries came from
			// translateRequest and must not loop back.
			if (dif2SSO != null && SystemDefinition.DIF2_SYSTEM_ID.equals(dif2SSO.getSystem())) {

				DIF1SSOSessionInfo dif1SSO = new DIF1SSOSessionInfo();

				dif1SSO.setUsername(dif2SSO.getUsername());
				dif1SSO.setPassword(dif2SSO.getPassword());
				dif1SSO.setSystem(SystemDefinition.DIF2_SYSTEM_ID);
				dif1SSO.setVirtualUser(dif2SSO.isVirtualUser());

				// Any action other than LOGIN or LOGOUT leaves the DIF1 action unset.
				if (SSOActionEnum.LOGIN.equals(dif2SSO.getAction())) {

					dif1SSO.setAction(DIF1SSOSessionInfo.SSOAction.LOGIN);

				} else if (SSOActionEnum.LOGOUT.equals(dif2SSO.getAction())) {

					dif1SSO.setAction(DIF1SSOSessionInfo.SSOAction.LOGOUT);

				}

				originalRequest.getSession().setAttribute("dif1SSO", dif1SSO);

			}

			DIF1SSOSessionInfo dif1SSO = (DIF1SSOSessionInfo) originalRequest.getSession().getAttribute("dif1SSO");

			// An entry written just above is stamped DIF2 and survives; only DIF1-origin data,
			// already handed to DIF2, is cleared from both sessions.
			if (dif1SSO != null && !SystemDefinition.DIF2_SYSTEM_ID.equals(dif1SSO.getSystem())) {

				generatedResponse.getRequest().getSession().addAttribute("dif2SSO", null);
				originalRequest.getSession().removeAttribute("dif1SSO");

			}

		}

		return generatedResponse;

	}

	@Override
	public DIFRequest translateRequest(HttpServletRequest originalRequest) throws ControllerException {

		DIFRequest generatedRequest = super.translateRequest(originalRequest);

		DIF1SSOSessionInfo dif1SSO = (DIF1SSOSessionInfo) originalRequest.getSession().getAttribute("dif1SSO");

		// Skips DIF1 entries that were themselves copied from DIF2, so a DIF2 login is not fed
		// back into DIF2.
		if (dif1SSO != null && !SystemDefinition.DIF2_SYSTEM_ID.equals(dif1SSO.getSystem())) {

			DIF2SSOSessionInfo dif2SSO = new DIF2SSOSessionInfo();

			dif2SSO.setUsername(dif1SSO.getUsername());
			dif2SSO.setPassword(dif1SSO.getPassword());
			// Stamped DIF1 so that readers of "dif2SSO" which ignore DIF2-stamped entries treat
			// this as incoming DIF1 SSO.
			dif2SSO.setSystem(SystemDefinition.DIF1_SYSTEM_ID);
			dif2SSO.setVirtualUser(dif1SSO.isVirtualUser());


			if (DIF1SSOSessionInfo.SSOAction.LOGIN.equals(dif1SSO.getAction())) {

				dif2SSO.setAction(SSOActionEnum.LOGIN);

			} else if (DIF1SSOSessionInfo.SSOAction.LOGOUT.equals(dif1SSO.getAction())) {

				dif2SSO.setAction(SSOActionEnum.LOGOUT);

			}

			generatedRequest.getSession().addAttribute("dif2SSO", dif2SSO);

		}

		return generatedRequest;

	}
}
