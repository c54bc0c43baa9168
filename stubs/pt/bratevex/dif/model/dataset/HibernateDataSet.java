// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.dataset;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;

/**
 * A data set read through Hibernate, on a session factory's current session or on a DAO's
 * session.
 */
public class HibernateDataSet<T> implements IDataSet<T> {

	private final Class<T> beanClass;
	private SessionFactory sessionFactory;
	private IHibernateDAO<T> dao;

	public HibernateDataSet(Class<T> beanClass, SessionFactory sessionFactory, String pkFields,
			AbstractBeanAttributesDefinition definitions) {
		this.beanClass = beanClass;
		this.sessionFactory = sessionFactory;
	}

	public HibernateDataSet(Class<T> beanClass, IHibernateDAO<T> dao, String pkFields) {
		this.beanClass = beanClass;
		this.dao = dao;
	}

	/**
	 * All the rows, read in the session's active transaction or in one begun and committed here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<T> asList() {
		Session session = dao != null ? dao.getSession() : sessionFactory.getCurrentSession();
		boolean transactionActive = session.getTransaction().isActive();
		if (!transactionActive)
			session.beginTransaction();
		List<T> rows = session.createCriteria(beanClass).list();
		if (!transactionActive)
			session.getTransaction().commit();
		return rows;
	}
}
