/*
 * Adds an external-ID lookup for Userdetails by joining to the associated Users entity.
 */
package pt.bratevex.dif1.model.dao.impl;

import java.util.List;

import org.hibernate.criterion.Restrictions;

import pt.bratevex.dif1.model.dao.IUserdetailsDAO;
import pt.bratevex.dif1.model.dao.auto.impl.AutoUserdetailsDAOImpl;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.Users;
import pt.bratevex.utils.common.StringUtils;

public class UserdetailsDAOImpl extends AutoUserdetailsDAOImpl implements IUserdetailsDAO {

	public List<Userdetails> getUserDetailsByExternalID(String externalID) {

		// The association path comes from toLowerFirstChar applied to the simple name of Users, so
		// it must match the property mapped on Userdetails; the externalid comparison ignores
		// case.
		List<Userdetails> userDetails = this.getSession().createCriteria(Userdetails.class)
				.createCriteria(StringUtils.toLowerFirstChar(Users.class.getSimpleName()))
				.add(Restrictions.eq("externalid", externalID).ignoreCase()).list();

		return userDetails;
	}
}
