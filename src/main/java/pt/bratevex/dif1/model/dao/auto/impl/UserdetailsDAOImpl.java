/*
 * Implements Userdetails data access on the Hibernate session supplied by DIF1Factory. Each
 * operation fetches that session, delegates one call to it, and logs before and after. No method
 * here begins or commits a transaction. The data-set view wraps this DAO together with the
 * entity's primary-key field list.
 */
package pt.bratevex.dif1.model.dao.auto.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.dif1.model.dao.auto.IUserdetailsDAO;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;
import pt.bratevex.log.ILogWrapper;

public class UserdetailsDAOImpl implements IUserdetailsDAO {

	public UserdetailsDAOImpl() {
		super();
	}

	public IDataSet<Userdetails> getUserdetailsDataSet() {
		// The data set gets the primary key field list as a string.
		return new HibernateDataSet<Userdetails>(Userdetails.class, this,
				Userdetails.getPKFieldListAsString());
	}

	/**
	 * Every operation below gets its session through this call instead of holding one in a field.
	 */
	public Session getSession() {
		return DIF1Factory.getSession();
	}

	protected ILogWrapper logger = DIFLogger.getLogger();

	public void persist(Userdetails transientInstance) {
		logger.debug("persisting Userdetails instance");

		getSession().persist(transientInstance);

		logger.debug("persist successful");
	}

	public void attachDirty(Userdetails instance)  {
		logger.debug("attaching dirty Userdetails instance");

		// saveOrUpdate inserts a transient instance, or reattaches a detached one and schedules an
		// update.
		getSession().saveOrUpdate(instance);

		logger.debug("attach successful");
	}

	public void attachClean(Userdetails instance) {
		logger.debug("attaching clean Userdetails instance");

		// LockOptions.NONE reattaches an unmodified detached instance with no version check or
		// database lock.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);

		logger.debug("attach successful");
	}

	public void delete(Userdetails persistentInstance)  {
		logger.debug("deleting Userdetails instance");

		getSession().delete(persistentInstance);

		logger.debug("delete successful");
	}

	public Userdetails merge(Userdetails detachedInstance)  {
		logger.debug("merging Userdetails instance");

		// The argument stays detached; callers must use the returned persistent copy.
		Userdetails result = (Userdetails) getSession().merge(
				detachedInstance);

		logger.debug("merge successful");

		return result;
	}

	public Userdetails findById(UserdetailsId id)  {
		logger.debug("getting Userdetails instance with id: " + id);

		// get returns null rather than throwing when no row has this composite id.
		Userdetails instance = (Userdetails) getSession().get(Userdetails.class, id);

		if(instance == null) {
			logger.debug("get successful, no instance found");
		}
		else {
			logger.debug("get successful, instance found");
		}

		return instance;
	}

	@SuppressWarnings("unchecked")
	public List<Userdetails> findAll() {
		List<Userdetails> instances = new ArrayList<Userdetails>();
		logger.debug("getting all Userdetails instances");

		// Replaces the empty list built above, so an empty table gives an empty list rather than
		// null.
		instances = getSession().createCriteria(Userdetails.class).list();

		if(instances.size() == 0) {
			logger.debug("get successful, no instance found");
		}
		else {
			logger.debug("get successful, instances found");
		}

		return instances;
	}

	@SuppressWarnings("unchecked")
	protected List<Userdetails> findByExample(Userdetails instance) {
		logger.debug("finding Userdetails instance by example");

		// Example.create matches on the instance's non-null properties.
		List<Userdetails> results = getSession().createCriteria(Userdetails.class)
				.add(Example.create(instance)).list();

		logger.debug("find by example successful, result size: "
				+ results.size());

		return results;
	}

	@SuppressWarnings("unchecked")
	public List<Userdetails> findByFieldParcial(String field, String value) {
		logger.debug("finding Userdetails instance by parcial value: " + field
				+ " like " + value);

		// MatchMode.ANYWHERE wraps value in wildcards, so "ab" matches "xaby". ignoreCase makes
		// the match case-insensitive, and field must name a mapped property.
		List<Userdetails> results = getSession().createCriteria(Userdetails.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();

		logger.debug("find by parcial value successful, result size: "
				+ results.size());

		return results;
	}
}
