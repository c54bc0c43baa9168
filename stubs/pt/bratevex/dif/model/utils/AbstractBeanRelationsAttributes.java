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

		private final String currentPath;

		protected AbstractRelations(Object bean, String currentPath) {
			this.currentPath = currentPath;
		}

		/**
		 * The name, or the current path, a dot and the name.
		 */
		protected String buildPath(String name) {
			return currentPath == null ? name : currentPath + "." + name;
		}
	}

	public abstract AbstractBeanAttributesDefinition getDefinitions();

	protected abstract Object getAttributeNoGraphNavigation(String attributeName);

	/**
	 * A dotted path ("users.loginname") reads its first name here and the rest from that related
	 * bean; null when there is no such bean.
	 */
	@Override
	public Object getAttribute(String attributePath) {
		int dot = attributePath.indexOf('.');
		if (dot < 0)
			return getAttributeNoGraphNavigation(attributePath);
		Object related = getAttributeNoGraphNavigation(attributePath.substring(0, dot));
		return related instanceof IBeanAttributes
				? ((IBeanAttributes) related).getAttribute(attributePath.substring(dot + 1)) : null;
	}

	/**
	 * As getAttribute for a dotted path, the related bean giving the rest as a string; "" when
	 * there is no such bean.
	 */
	protected String getAttributeAsStringParseBeanPath(String attributePath) {
		int dot = attributePath.indexOf('.');
		Object related = getAttributeNoGraphNavigation(attributePath.substring(0, dot));
		return related instanceof IBeanAttributes
				? ((IBeanAttributes) related).getAttributeAsString(attributePath.substring(dot + 1)) : "";
	}
}
