// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.common.collections;

import java.util.HashMap;

/**
 * A map whose String keys match ignoring case: they are kept in lower case.
 */
public class CaseInsensitiveHashMap<V> extends HashMap<String, V> {

	private static final long serialVersionUID = 1L;

	@Override
	public V put(String key, V value) {
		return super.put(key == null ? null : key.toLowerCase(), value);
	}

	@Override
	public V get(Object key) {
		return super.get(key == null ? null : key.toString().toLowerCase());
	}

	@Override
	public boolean containsKey(Object key) {
		return super.containsKey(key == null ? null : key.toString().toLowerCase());
	}
}
