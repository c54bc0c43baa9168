// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.common.collections;

import java.util.HashMap;

/**
 * A map whose String keys match ignoring case.
 */
public class CaseInsensitiveHashMap<V> extends HashMap<String, V> {

	private static final long serialVersionUID = 1L;
}
