/*
 * Implements the generated Userdetails persistence operations directly against the Hibernate
 * Session obtained from DIF1Factory. Lifecycle calls (persist, saveOrUpdate, lock, delete, merge)
 * pass straight to that session, while the finders build Criteria queries. findByValue builds a
 * probe instance and routes it through findByExample. The class is abstract, and
 * UserdetailsDAOImpl adds custom queries on top.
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
import pt.bratevex.dif1.model.dao.auto.IAutoUserdetailsDAO;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;
import pt.bratevex.log.ILogWrapper;

/**
 * Home DAO implementation for domain model class Userdetails.
 */
public abstract class AutoUserdetailsDAOImpl implements IAutoUserdetailsDAO {

	/**
	 * Builds a new data set on each call, backed by this DAO and the primary-key field list from
	 * Userdetails.
	 */
	public IDataSet<Userdetails> getUserdetailsDataSet() {
		return new HibernateDataSet<Userdetails>(Userdetails.class, this, Userdetails.getPKFieldListAsString());
	}

	/**
	 * Fetches the session from the factory on every call; the DAO keeps none of its own, so
	 * session and transaction scope are set outside it.
	 */
	public Session getSession() {
		return DIF1Factory.getSession();
	}

	protected ILogWrapper	logger	= DIFLogger.getLogger();

	public void persist(Userdetails transientInstance) {
		logger.debug("persisting Userdetails instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	public void attachDirty(Userdetails instance) {
		logger.debug("attaching dirty Userdetails instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	public void attachClean(Userdetails instance) {
		logger.debug("attaching clean Userdetails instance");
		// Locking with LockOptions.NONE reattaches a detached instance to the session without a
		// version check or a database lock.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	public void delete(Userdetails persistentInstance) {
		logger.debug("deleting Userdetails instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	public Userdetails merge(Userdetails detachedInstance) {
		logger.debug("merging Userdetails instance");
		// merge returns the managed copy and the argument stays detached, so callers must keep
		// using the returned instance.
		Userdetails result = (Userdetails) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	public Userdetails findById(UserdetailsId id) {
		logger.debug("getting Userdetails instance with id: " + id);
		Userdetails instance = (Userdetails) getSession().get(Userdetails.class, id);
		if (instance == null)
			logger.debug("get successful, no instance found");
		else
			logger.debug("get successful, instance found");
		return instance;
	}

	public List<Userdetails> findAll() {
		List<Userdetails> instances = new ArrayList<Userdetails>();
		logger.debug("getting all Userdetails instances");
		instances = getSession().createCriteria(Userdetails.class).list();
		if (instances.size() > 0)
			logger.debug("get successful, instances found");
		else
			logger.debug("get successful, no instance found");
		return instances;
	}

	protected List<Userdetails> findByExample(Userdetails instance) {
		logger.debug("finding Userdetails instance by example");
		// Example ignores null-valued properties and the identifier, so only the probe's non-null
		// fields become restrictions.
		List<Userdetails> results = getSession().createCriteria(Userdetails.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	public List<Userdetails> findByFieldParcial(String field, String value) {
		logger.debug("finding Userdetails instance by parcial value: " + field + " like " + value);
		// field must be a mapped property name; the value is matched anywhere and
		// case-insensitively, so "abc" matches "xABCy".
		List<Userdetails> results = getSession().createCriteria(Userdetails.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	/**
	 * A null value leaves the probe's value unset, so Example adds no restriction on it.
	 */
	public List<Userdetails> findByValue(String value) {
		Userdetails instance = new Userdetails();
		instance.setValue(value);
		return findByExample(instance);
	}
}
