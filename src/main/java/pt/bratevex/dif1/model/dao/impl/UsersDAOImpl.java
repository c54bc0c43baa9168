/*
 * Concrete Users DAO with no queries beyond the generated ones.
 */
package pt.bratevex.dif1.model.dao.impl;

import pt.bratevex.dif1.model.dao.IUsersDAO;
import pt.bratevex.dif1.model.dao.auto.impl.AutoUsersDAOImpl;

public class UsersDAOImpl extends AutoUsersDAOImpl implements IUsersDAO {
	
}
