/*
 * Declares the same data-access contract for Users records, whose key is a single long id: a
 * data-set view, session lifecycle operations, and lookups by id, all rows, or partial text.
 */
package pt.bratevex.dif1.model.dao.auto;

import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif1.model.data.Users;

public interface IUsersDAO extends IHibernateDAO<Users> {

	IDataSet<Users> getUsersDataSet();

	void persist(Users transientInstance);

	void attachDirty(Users instance);

	void attachClean(Users instance);

	void delete(Users persistentInstance);

	Users merge(Users detachedInstance);

	Users findById(long id);

	List<Users> findAll();

	List<Users> findByFieldParcial(String field, String value);
}
