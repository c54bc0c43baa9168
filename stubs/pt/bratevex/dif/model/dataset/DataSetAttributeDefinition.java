// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;

/**
 * The definition of an attribute of a data set's bean class.
 */
public class DataSetAttributeDefinition extends AttributeDefinition {

	public DataSetAttributeDefinition(Class<?> beanClass, String name) {
		super(name);
	}
}
