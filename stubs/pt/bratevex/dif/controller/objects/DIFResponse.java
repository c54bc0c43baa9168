// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;

public class DIFResponse implements IDIFResponse {

	private final DIFRequest request;

	public DIFResponse(DIFRequest request) {
		this.request = request;
	}

	@Override
	public DIFRequest getRequest() {
		return request;
	}
}
