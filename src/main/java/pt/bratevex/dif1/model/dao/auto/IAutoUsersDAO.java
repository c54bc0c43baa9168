/*
 * Declares the generated persistence operations for Users entities: the same lifecycle calls and
 * data-set view as the Userdetails DAO, plus finders on single properties.
 */
package pt.bratevex.dif1.model.dao.auto;

import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif1.model.data.Users;

public interface IAutoUsersDAO extends IHibernateDAO<Users> {

	public IDataSet<Users> getUsersDataSet();

	public void persist(Users transientInstance);

	public void attachDirty(Users instance);

	public void attachClean(Users instance);

	public void delete(Users persistentInstance);

	public Users merge(Users detachedInstance);

	/**
	 * Users is keyed by a single long id, unlike the composite key of Userdetails.
	 */
	public Users findById(long id);

	public List<Users> findAll();

	public List<Users> findByFieldParcial(String field, String value);

	/**
	 * findByUserid takes the same kind of long value as findById but returns a list instead of one
	 * instance.
	 */
	public List<Users> findByUserid(long userid);

	public List<Users> findByGroupid(Long groupid);

	public List<Users> findByLoginname(String loginname);

	public List<Users> findByUsername(String username);

	public List<Users> findByPassword(String password);

	public List<Users> findByInternal(Boolean internal);

	public List<Users> findBySuspension(Boolean suspension);

	public List<Users> findByEmailaddress(String emailaddress);

	public List<Users> findByExternalid(String externalid);
}
