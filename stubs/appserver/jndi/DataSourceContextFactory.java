// Stand-in for the application server's JNDI (the host's server binds "java:/repositoryDS"; not in
// this repository). Named by java.naming.factory.initial or jndi.properties.
package appserver.jndi;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * Gives a read-only context in which "java:/repositoryDS" is a DataSource on the local PostgreSQL,
 * set by the system properties hibernate.connection.url, .username and .password (defaults: the
 * database and role dif1 on localhost).
 */
public class DataSourceContextFactory implements InitialContextFactory {

	public static final String REPOSITORY_DS = "java:/repositoryDS";

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		PGSimpleDataSource dataSource = new PGSimpleDataSource();
		dataSource.setURL(System.getProperty("hibernate.connection.url", "jdbc:postgresql://localhost:5432/dif1"));
		dataSource.setUser(System.getProperty("hibernate.connection.username", "dif1"));
		dataSource.setPassword(System.getProperty("hibernate.connection.password", "dif1"));
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
				(context, method, arguments) -> {
					if (method.getName().equals("close"))
						return null;
					if (!method.getName().equals("lookup"))
						throw new OperationNotSupportedException(method.getName());
					if (REPOSITORY_DS.equals(arguments[0].toString()))
						return dataSource;
					throw new NameNotFoundException(arguments[0].toString());
				});
	}
}
