// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * The context the dispatcher runs a request in; its session is the request's.
 */
public class DIFContext implements IDIFContext {

	private final DIFRequest request;

	public DIFContext(DIFRequest request) {
		this.request = request;
	}

	@Override
	public DIFRequest getRequest() {
		return request;
	}

	@Override
	public IDIFSession getSession() {
		return request.getSession();
	}
}
