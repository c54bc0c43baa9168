// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

public interface ISessionManager {

	/**
	 * The DIF2 session kept for the given HTTP session id, made when there is none yet.
	 */
	IDIFSession getSession(String sessionID);
}
