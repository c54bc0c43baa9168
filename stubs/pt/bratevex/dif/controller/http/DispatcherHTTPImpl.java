// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.http;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.SSOInfo;
import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The HTTP dispatcher. The stand-in dispatches nothing and has no SSO of its own.
 */
public class DispatcherHTTPImpl {

	/**
	 * The context of the request being dispatched.
	 */
	protected IDIFContext difContext;

	public DispatcherHTTPImpl(IIdentityManager identityManager, IAuthenticationManager authenticationManager,
			IAuthorizationManager authorizationManager, ISessionManager sessionManager, IConfigurations configurations) {
	}

	public IDIFContext getContext() {
		return difContext;
	}

	protected void doAfterLogin(SSOInfo ssoInfo) {
	}

	protected void doAfterLogout(SSOInfo ssoInfo) {
	}

	protected SSOInfo getSSOInfo() {
		return null;
	}
}
