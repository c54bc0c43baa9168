/*
 * Gives Hibernate sessions, configuration and LOB helpers for the session factory named by
 * SESSION_FACTORY_NAME, and runs caller logic inside a transaction. openTransaction begins a
 * transaction only when none is active and reports whether one already was.
 * executeTaskSameTransaction and getLobHelper therefore commit or roll back only a transaction
 * they began, and leave an outer one to its owner. Sessions are looked up by the current static
 * name, so setSessionFactoryName redirects all later calls.
 */
package pt.bratevex.dif1.model;

import org.hibernate.LobHelper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.utils.common.IBeanAttributes;

public class DIF1Factory {

	public static String SESSION_FACTORY_NAME  = "DIF1";
	
	public static boolean executeTaskSameTransaction (TransactionExecuter executer, IBeanAttributes... beans) {
		
		boolean executed = false, transactionActive = openTransaction ();
		
		try {
			executer.executeLogic (beans);
			if (!transactionActive) 
				getSession().getTransaction().commit();
			executed = true;
		} catch (Exception exception) {
			exception.printStackTrace();
			if (!transactionActive) 
				getSession().getTransaction().rollback();
		}
		
		return executed;
	}
	
	public static Configuration getConfiguration() {
		
		return HibernateUtil.getDatabaseConfiguration (SESSION_FACTORY_NAME, null);
	}
	
	public static LobHelper getLobHelper() {
		boolean transactionActive = openTransaction ();
		LobHelper helper = getSession().getLobHelper();
		if (!transactionActive) 
			getSession().getTransaction().commit();
		return helper;
	}
	
	public static Session getSession() {
		
		SessionFactory sessionFactory = HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME);
		Session session = sessionFactory.getCurrentSession ();
		// A current session that is already closed is unbound from the thread, so the factory
		// hands out a fresh one.
		if (session != null && !session.isOpen()) {
			ThreadLocalSessionContext.unbind (session.getSessionFactory());
			session = sessionFactory.getCurrentSession ();
		}
		return session;
	}
	
	public static void setSessionFactoryName ( String factoryName ) {
		
		SESSION_FACTORY_NAME = factoryName;
	}
	
	public static boolean openTransaction () {
		
		boolean transactionActive = getSession().getTransaction().isActive();
		if (!transactionActive) 
			getSession().beginTransaction();
		return transactionActive;
	}
}
