/*
 * Contract for Users data access, inheriting the generated operations unchanged.
 */
package pt.bratevex.dif1.model.dao;

import pt.bratevex.dif1.model.dao.auto.IAutoUsersDAO;

public interface IUsersDAO extends IAutoUsersDAO {
}
