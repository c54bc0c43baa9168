// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.DIFRequest;

public interface IDIFResponse {

	/**
	 * The request this response answers.
	 */
	DIFRequest getRequest();
}
