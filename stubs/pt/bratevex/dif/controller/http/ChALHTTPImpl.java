// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The HTTP channel.
 */
public class ChALHTTPImpl implements IChAL {

	public ChALHTTPImpl(ISessionManager sessionManager, IConfigurations configurations) {
	}

	@Override
	public DIFRequest translateRequest(HttpServletRequest originalRequest) throws ControllerException {
		throw new UnsupportedOperationException("not yet");
	}

	@Override
	public IDIFResponse serve(HttpServletRequest originalRequest, HttpServletResponse response, RESTAction restAction)
			throws ConfigurationException {
		throw new UnsupportedOperationException("not yet");
	}
}
