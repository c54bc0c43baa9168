// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks.applicationregistration;

import java.util.HashSet;
import java.util.Set;

/**
 * Knows the applications that the host registered as application registerers.
 */
public class ApplicationRegistrationManager {

	private static final Set<String> REGISTERERS = new HashSet<String>();

	public static synchronized void registerApplicationRegisterer(short providerID, short applicationID) {
		REGISTERERS.add(providerID + ":" + applicationID);
	}

	public static synchronized boolean isApplicationRegisterer(Short providerID, Short applicationID) {
		return REGISTERERS.contains(providerID + ":" + applicationID);
	}
}
