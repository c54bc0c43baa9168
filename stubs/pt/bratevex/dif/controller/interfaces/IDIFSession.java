// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.DIFUserInSession;

public interface IDIFSession {

	/**
	 * The logged user, or null.
	 */
	DIFUserInSession getUser();

	boolean isLogged();

	Object getAttribute(String name);

	void addAttribute(String name, Object value);
}
