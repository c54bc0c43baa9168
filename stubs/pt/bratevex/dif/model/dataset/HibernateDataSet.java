// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.dataset;

import org.hibernate.SessionFactory;

import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;

/**
 * A data set read through Hibernate.
 */
public class HibernateDataSet<T> implements IDataSet<T> {

	public HibernateDataSet(Class<T> beanClass, SessionFactory sessionFactory, String pkFields,
			AbstractBeanAttributesDefinition definitions) {
	}

	public HibernateDataSet(Class<T> beanClass, IHibernateDAO<T> dao, String pkFields) {
	}
}
