// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.IBeanAttributes;

/**
 * A bean whose attributes can be read along dotted paths through its related beans.
 */
public abstract class AbstractBeanRelationsAttributes implements IBeanAttributes {

	/**
	 * Builds attribute paths that start at a bean.
	 */
	public static abstract class AbstractRelations {

		protected AbstractRelations(Object bean, String currentPath) {
		}

		protected String buildPath(String name) {
			throw new UnsupportedOperationException("not yet");
		}
	}

	public abstract AbstractBeanAttributesDefinition getDefinitions();

	protected abstract Object getAttributeNoGraphNavigation(String attributeName);

	@Override
	public Object getAttribute(String attributePath) {
		throw new UnsupportedOperationException("not yet");
	}

	protected String getAttributeAsStringParseBeanPath(String attributePath) {
		throw new UnsupportedOperationException("not yet");
	}
}
