/*
 * Declares the generated persistence operations for Userdetails entities on top of the generic
 * Hibernate DAO contract: session lifecycle calls, lookups and a data-set view.
 */
package pt.bratevex.dif1.model.dao.auto;

import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;

public interface IAutoUserdetailsDAO extends IHibernateDAO<Userdetails> {

	public IDataSet<Userdetails> getUserdetailsDataSet();

	public void persist(Userdetails transientInstance);

	public void attachDirty(Userdetails instance);

	public void attachClean(Userdetails instance);

	public void delete(Userdetails persistentInstance);

	public Userdetails merge(Userdetails detachedInstance);

	/**
	 * Userdetails is keyed by a composite UserdetailsId rather than a single number.
	 */
	public Userdetails findById(UserdetailsId id);

	public List<Userdetails> findAll();

	public List<Userdetails> findByFieldParcial(String field, String value);

	public List<Userdetails> findByValue(String value);
}
