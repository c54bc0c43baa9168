// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interfaces;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * A channel abstraction layer: turns a request of its channel into a DIF request and serves it.
 */
public interface IChAL {

	DIFRequest translateRequest(HttpServletRequest originalRequest) throws ControllerException;

	IDIFResponse serve(HttpServletRequest originalRequest, HttpServletResponse response, RESTAction restAction)
			throws ConfigurationException;
}
