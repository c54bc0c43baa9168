/*
 * A Hibernate DAO base for Users whose operations all use the session returned by
 * DIF1Factory.getSession, so a caller needs an open transaction there first. Write operations pass
 * a single entity straight to that session. Queries use Criteria, and most single-property finders
 * fill a blank Users with one property and match it through findByExample. getUsersDataSet wraps
 * this DAO in a HibernateDataSet keyed by the Users primary key fields.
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
import pt.bratevex.dif1.model.dao.auto.IAutoUsersDAO;
import pt.bratevex.dif1.model.data.Users;
import pt.bratevex.log.ILogWrapper;

/**
 * Home DAO implementation for domain model class Users.
 */
public abstract class AutoUsersDAOImpl implements IAutoUsersDAO {

	/**
	 * The data set is built with this DAO and the key field list, so the two have to agree on the
	 * entity.
	 */
	public IDataSet<Users> getUsersDataSet() {
		return new HibernateDataSet<Users>(Users.class, this, Users.getPKFieldListAsString());
	}

	/**
	 * Nothing is cached here; every call asks DIF1Factory again, so all operations join whatever
	 * session and transaction it currently holds.
	 */
	public Session getSession() {
		return DIF1Factory.getSession();
	}

	/**
	 * One logger per instance, used only for debug messages around each operation.
	 */
	protected ILogWrapper	logger	= DIFLogger.getLogger();

	/**
	 * persist gives the argument itself to the session, and it is stored when the session flushes.
	 */
	public void persist(Users transientInstance) {
		logger.debug("persisting Users instance");
		getSession().persist(transientInstance);
		logger.debug("persist successful");
	}

	/**
	 * saveOrUpdate inserts or updates the row depending on whether Hibernate sees the instance as
	 * new.
	 */
	public void attachDirty(Users instance) {
		logger.debug("attaching dirty Users instance");
		getSession().saveOrUpdate(instance);
		logger.debug("attach successful");
	}

	public void attachClean(Users instance) {
		logger.debug("attaching clean Users instance");
		// A lock request with LockOptions.NONE reattaches a detached instance to the session
		// without locking the row or checking its version.
		getSession().buildLockRequest(LockOptions.NONE).lock(instance);
		logger.debug("attach successful");
	}

	public void delete(Users persistentInstance) {
		logger.debug("deleting Users instance");
		getSession().delete(persistentInstance);
		logger.debug("delete successful");
	}

	/**
	 * The argument stays detached; callers must use the returned managed copy for later work in
	 * this session.
	 */
	public Users merge(Users detachedInstance) {
		logger.debug("merging Users instance");
		Users result = (Users) getSession().merge(detachedInstance);
		logger.debug("merge successful");
		return result;
	}

	/**
	 * Returns null when no row has this id.
	 */
	public Users findById(long id) {
		logger.debug("getting Users instance with id: " + id);
		Users instance = (Users) getSession().get(Users.class, id);
		if (instance == null)
			logger.debug("get successful, no instance found");
		else
			logger.debug("get successful, instance found");
		return instance;
	}

	public List<Users> findAll() {
		List<Users> instances = new ArrayList<Users>();
		logger.debug("getting all Users instances");
		// The list passed in from the session replaces the empty one created above.
		instances = getSession().createCriteria(Users.class).list();
		if (instances.size() > 0)
			logger.debug("get successful, instances found");
		else
			logger.debug("get successful, no instance found");
		return instances;
	}

	protected List<Users> findByExample(Users instance) {
		logger.debug("finding Users instance by example");
		// Example ignores properties that are null, so only the fields the finders set below
		// restrict the query.
		List<Users> results = getSession().createCriteria(Users.class).add(Example.create(instance)).list();
		logger.debug("find by example successful, result size: " + results.size());
		return results;
	}

	/**
	 * field is used as a property name as given; MatchMode.ANYWHERE puts wildcards on both sides,
	 * and ignoreCase makes the match case-insensitive, so the value "dmi" matches "Admin".
	 */
	public List<Users> findByFieldParcial(String field, String value) {
		logger.debug("finding Users instance by parcial value: " + field + " like " + value);
		List<Users> results = getSession().createCriteria(Users.class)
				.add(Restrictions.like(field.toString(), value, MatchMode.ANYWHERE).ignoreCase()).list();
		logger.debug("find by parcial value successful, result size: " + results.size());
		return results;
	}

	/**
	 * The result holds at most one user, since the match is on the identifier.
	 */
	public List<Users> findByUserid(long userid) {
		// Example ignores the identifier, so the key is matched with a restriction.
		return getSession().createCriteria(Users.class).add(Restrictions.idEq(userid)).list();
	}

	/**
	 * Each finder below fills one property of an otherwise empty Users; a null argument is also
	 * left out by Example, so that property then does not restrict the query.
	 */
	public List<Users> findByGroupid(Long groupid) {
		Users instance = new Users();
		instance.setGroupid(groupid);
		return findByExample(instance);
	}

	public List<Users> findByLoginname(String loginname) {
		Users instance = new Users();
		instance.setLoginname(loginname);
		return findByExample(instance);
	}

	public List<Users> findByUsername(String username) {
		Users instance = new Users();
		instance.setUsername(username);
		return findByExample(instance);
	}

	public List<Users> findByPassword(String password) {
		Users instance = new Users();
		instance.setPassword(password);
		return findByExample(instance);
	}

	public List<Users> findByInternal(Boolean internal) {
		Users instance = new Users();
		instance.setInternal(internal);
		return findByExample(instance);
	}

	public List<Users> findBySuspension(Boolean suspension) {
		Users instance = new Users();
		instance.setSuspension(suspension);
		return findByExample(instance);
	}

	public List<Users> findByEmailaddress(String emailaddress) {
		Users instance = new Users();
		instance.setEmailaddress(emailaddress);
		return findByExample(instance);
	}

	public List<Users> findByExternalid(String externalid) {
		Users instance = new Users();
		instance.setExternalid(externalid);
		return findByExample(instance);
	}
}
