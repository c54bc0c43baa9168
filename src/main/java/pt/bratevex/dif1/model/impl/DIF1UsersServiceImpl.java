/*
 * Builds Hibernate-backed data sets for two entity classes, each from the session factory
 * registered under one shared name. The two lookup methods map either a Class or an entity name
 * onto the matching builder and return null for anything else, and every call creates a fresh data
 * set.
 */
package pt.bratevex.dif1.model.impl;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif1.model.IDIF1UsersService;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.Users;
import pt.bratevex.utils.common.IBeanAttributes;

public class DIF1UsersServiceImpl implements IDIF1UsersService {

	/**
	 * Public, static and not final, so reassigning it changes which session factory every later
	 * call uses.
	 */
	public static String SESSION_FACTORY_NAME = "DIF1";

	@Override
	public HibernateDataSet<Users> getUsersDataSet() {
		return new HibernateDataSet<Users>(Users.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), Users
				.getPKFieldListAsString(), Users.FieldAttributes);
	}

	@Override
	public HibernateDataSet<Userdetails> getUserdetailsDataSet() {
		return new HibernateDataSet<Userdetails>(Userdetails.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), Userdetails
				.getPKFieldListAsString(), Userdetails.FieldAttributes);
	}

	@Override
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> clazz)
	{
		// Compares with ==, so only the exact class matches; a subclass of Users falls through to
		// null.
		if (clazz == Users.class)
			return getUsersDataSet();
    if (clazz == Userdetails.class)
      return getUserdetailsDataSet();
		return null;
	}

	@Override
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String entityName)
	{
		// Case-insensitive, so "users" or "USERS" both select Users; a null name throws
		// NullPointerException here.
		if (entityName.equalsIgnoreCase(Users.class.getSimpleName()))
			return getUsersDataSet();
    if (entityName.equalsIgnoreCase(Userdetails.class.getSimpleName()))
      return getUserdetailsDataSet();
		return null;
	}
}
