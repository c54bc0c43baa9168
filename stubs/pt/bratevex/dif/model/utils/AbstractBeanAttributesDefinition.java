// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * The attribute definitions of a bean class, by name.
 */
public abstract class AbstractBeanAttributesDefinition {

	protected abstract CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap();
}
