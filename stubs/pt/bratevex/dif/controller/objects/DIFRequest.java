// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * A request as DIF2 sees it: its session, its parameters and its attributes.
 */
public class DIFRequest {

	private final IDIFSession session;
	private final Map<String, Object> parameters;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public DIFRequest(IDIFSession session, Map<String, Object> parameters) {
		this.session = session;
		this.parameters = parameters;
	}

	public IDIFSession getSession() {
		return session;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
