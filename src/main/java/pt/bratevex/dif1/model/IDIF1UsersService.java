/*
 * Service contract giving HibernateDataSet access to Users and Userdetails beans, either through
 * fixed getters or looked up by bean class or entity name.
 */
package pt.bratevex.dif1.model;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.Users;
import pt.bratevex.utils.common.IBeanAttributes;

public interface IDIF1UsersService {

	public HibernateDataSet<Users> getUsersDataSet();
	public HibernateDataSet<Userdetails> getUserdetailsDataSet();
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> clazz);
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String entityName);
	
}
