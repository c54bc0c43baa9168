// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.ioc;

/**
 * The registry of implementations, built from the modules.
 */
public class DIFIoCRegistry {

	public static DIFIoCRegistry getRegistry() {
		throw new UnsupportedOperationException("not yet");
	}

	public <T> T getImplementation(Class<T> type) {
		return getImplementation(type, null);
	}

	public <T> T getImplementation(Class<T> type, String id) {
		throw new UnsupportedOperationException("not yet");
	}
}
