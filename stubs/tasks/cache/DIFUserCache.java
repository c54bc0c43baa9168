// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks.cache;

/**
 * A DIF1 user's cached data. The stand-in keeps no cache.
 */
public class DIFUserCache {

	public DIFUserCache(String userID) {
	}

	public void cleanUserCache() {
	}
}
