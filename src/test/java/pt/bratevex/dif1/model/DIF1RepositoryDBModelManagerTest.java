/*
 * Runs the repository DB model manager against the DataSource that DataSourceContextFactory binds
 * at "java:/repositoryDS", with that factory set as the initial JNDI context factory before each
 * test.
 */
package pt.bratevex.dif1.model;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import appserver.jndi.DataSourceContextFactory;

public class DIF1RepositoryDBModelManagerTest {

	@Before
	public void useTheServersJNDI() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, DataSourceContextFactory.class.getName());
	}

	@After
	public void reset() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		// The system property and MODEL_ID are both static and shared across tests, so both are
		// restored after each test.
		DIF1RepositoryDBModelManager.MODEL_ID = DataSourceContextFactory.REPOSITORY_DS;
	}

	@Test
	public void keepsTheSchemaVersion() throws Exception {
		try (Connection connection = ((DataSource) new InitialContext().lookup("java:/repositoryDS")).getConnection()) {
			// Dropping the versions table means no version is recorded, so the manager is not up
			// to date until updateVersion stores 1.0.
			connection.createStatement().execute("DROP TABLE IF EXISTS public.dbmodel_versions");
		}
		DIF1RepositoryDBModelManager manager = new DIF1RepositoryDBModelManager();
		assertTrue(manager.isEnabled());
		assertNull(manager.getCurrentVersion());
		assertFalse(manager.isUpToDate());
		manager.updateVersion();
		assertEquals("1.0", manager.getCurrentVersion());
		assertTrue(manager.isUpToDate());
	}

	@Test
	public void disabledWhenNothingIsBound() throws Exception {
		// The context throws NameNotFoundException for any other name, so the manager reports
		// itself disabled.
		DIF1RepositoryDBModelManager.MODEL_ID = "java:/unboundDS";
		assertFalse(new DIF1RepositoryDBModelManager().isEnabled());
	}
}
