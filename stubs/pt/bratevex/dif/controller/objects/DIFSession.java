// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * A plain DIF2 session: the logged user, if any, and the session's attributes.
 */
public class DIFSession implements IDIFSession {

	private DIFUserInSession user;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	@Override
	public DIFUserInSession getUser() {
		return user;
	}

	public void setUser(DIFUserInSession user) {
		this.user = user;
	}

	@Override
	public boolean isLogged() {
		return user != null;
	}

	@Override
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	@Override
	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
