// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.hibernate;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds and keeps one Hibernate session factory per name.
 */
public class HibernateUtil {

	public static SessionFactory getSessionFactory(String name) {
		throw new UnsupportedOperationException("not yet");
	}

	public static Configuration getDatabaseConfiguration(String name, String configurationFile) {
		throw new UnsupportedOperationException("not yet");
	}
}
