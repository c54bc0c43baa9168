// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.hibernate;

import org.hibernate.Session;

public interface IHibernateDAO<T> {

	Session getSession();
}
