// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.http;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.google.inject.Inject;

import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFResponse;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The HTTP channel.
 */
public class ChALHTTPImpl implements IChAL {

	private final ISessionManager sessionManager;

	@Inject
	public ChALHTTPImpl(ISessionManager sessionManager, IConfigurations configurations) {
		this.sessionManager = sessionManager;
	}

	/**
	 * A request on the DIF2 session kept for the HTTP session, with the HTTP request's parameters
	 * (their first values) and the HTTP request itself as attribute "originalRequest". It is kept in
	 * the HTTP request for serve.
	 */
	@Override
	public DIFRequest translateRequest(HttpServletRequest originalRequest) throws ControllerException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		for (String name : originalRequest.getParameterMap().keySet())
			parameters.put(name, originalRequest.getParameter(name));

		DIFRequest request = new DIFRequest(sessionManager.getSession(originalRequest.getSession().getId()),
				parameters);
		request.addAttribute("originalRequest", originalRequest);
		originalRequest.setAttribute(DIFRequest.class.getName(), request);
		return request;
	}

	/**
	 * The response to the request translated for this HTTP request (translated now if it was not yet).
	 * The stand-in dispatches nothing: the host's dispatcher runs between translateRequest and serve.
	 */
	@Override
	public IDIFResponse serve(HttpServletRequest originalRequest, HttpServletResponse response, RESTAction restAction)
			throws ConfigurationException {
		DIFRequest request = (DIFRequest) originalRequest.getAttribute(DIFRequest.class.getName());
		try {
			return new DIFResponse(request != null ? request : translateRequest(originalRequest));
		} catch (ControllerException e) {
			throw new ConfigurationException(e.getMessage(), e);
		}
	}
}
