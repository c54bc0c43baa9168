// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * The attribute definitions of a bean class, by name.
 */
public abstract class AbstractBeanAttributesDefinition {

	private CaseInsensitiveHashMap<AttributeDefinition> definitions;

	protected abstract CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap();

	/**
	 * The definition of that attribute, its name matched ignoring case; null for an unknown name.
	 */
	public synchronized AttributeDefinition getDefinition(String attributeName) {
		if (definitions == null)
			definitions = createDefinitionsMap();
		return definitions.get(attributeName);
	}
}
