// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.hibernate;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

/**
 * Builds and keeps one Hibernate session factory per name.
 */
public class HibernateUtil {

	private static final Map<String, SessionFactory> sessionFactories = new HashMap<String, SessionFactory>();

	/**
	 * Built on first use from getDatabaseConfiguration(name, null).
	 */
	public static synchronized SessionFactory getSessionFactory(String name) {
		SessionFactory sessionFactory = sessionFactories.get(name);
		if (sessionFactory == null) {
			sessionFactory = getDatabaseConfiguration(name, null).buildSessionFactory();
			sessionFactories.put(name, sessionFactory);
		}
		return sessionFactory;
	}

	/**
	 * Reads the configuration file, or NAME.cfg.xml on the class path when it is null. A system
	 * property named as a connection setting (hibernate.connection.url, .username, .password)
	 * replaces the file's value.
	 */
	public static Configuration getDatabaseConfiguration(String name, String configurationFile) {
		Configuration configuration = new Configuration()
				.configure(configurationFile != null ? configurationFile : "/" + name + ".cfg.xml");
		for (String setting : new String[] { Environment.URL, Environment.USER, Environment.PASS })
			if (System.getProperty(setting) != null)
				configuration.setProperty(setting, System.getProperty(setting));
		return configuration;
	}
}
