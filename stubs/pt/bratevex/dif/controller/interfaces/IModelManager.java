// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.exception.InternalFrameworkException;

/**
 * A database model that the host checks and updates at start.
 */
public interface IModelManager {

	String getCurrentVersion();

	boolean isEnabled() throws InternalFrameworkException;

	boolean isUpToDate();

	void updateVersion();
}
