/*
 * Declares data access for Userdetails records keyed by the composite UserdetailsId: a data-set
 * view, session lifecycle operations, and lookups by id, by all rows, or by partial field text.
 */
package pt.bratevex.dif1.model.dao.auto;

import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;

public interface IUserdetailsDAO extends IHibernateDAO<Userdetails> {

	IDataSet<Userdetails> getUserdetailsDataSet();

	void persist(Userdetails transientInstance);

	void attachDirty(Userdetails instance);

	void attachClean(Userdetails instance);

	void delete(Userdetails persistentInstance);

	Userdetails merge(Userdetails detachedInstance);

	/**
	 * Takes the composite key object, not a single primitive id.
	 */
	Userdetails findById(UserdetailsId id);

	List<Userdetails> findAll();

	List<Userdetails> findByFieldParcial(String field, String value);
}
