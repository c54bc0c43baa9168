// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFSession;

/**
 * Keeps one DIF2 session per HTTP session id, in memory.
 */
public class SessionManagerImpl implements ISessionManager {

	private final Map<String, IDIFSession> sessions = new ConcurrentHashMap<String, IDIFSession>();

	@Override
	public IDIFSession getSession(String sessionID) {
		return sessions.computeIfAbsent(sessionID, id -> new DIFSession());
	}
}
