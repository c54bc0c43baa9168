// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dbmodelmanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;

/**
 * Keeps each schema's version in the table public.dbmodel_versions, which it creates, and knows one
 * version, VERSION: updateSchema creates the schema when it is missing and records that version.
 */
public class DBModelManagerImpl implements IDBModelManager {

	public static final String VERSION = "1.0";

	private final String schema;
	private final DataSource dataSource;

	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect) {
		this.schema = schema;
		this.dataSource = dataSource;
	}

	/**
	 * null while no version is recorded for the schema.
	 */
	@Override
	public String getCurrentVersion() {
		try (Connection connection = connect()) {
			PreparedStatement select = connection
					.prepareStatement("SELECT version FROM public.dbmodel_versions WHERE schema_name = ?");
			select.setString(1, schema);
			ResultSet result = select.executeQuery();
			return result.next() ? result.getString(1) : null;
		} catch (SQLException exception) {
			throw new IllegalStateException(exception);
		}
	}

	@Override
	public boolean isUpdated() {
		return VERSION.equals(getCurrentVersion());
	}

	@Override
	public void updateSchema() {
		try (Connection connection = connect()) {
			connection.createStatement().execute("CREATE SCHEMA IF NOT EXISTS \"" + schema + "\"");
			PreparedStatement upsert = connection.prepareStatement("INSERT INTO public.dbmodel_versions (schema_name, version)"
					+ " VALUES (?, ?) ON CONFLICT (schema_name) DO UPDATE SET version = EXCLUDED.version");
			upsert.setString(1, schema);
			upsert.setString(2, VERSION);
			upsert.executeUpdate();
		} catch (SQLException exception) {
			throw new IllegalStateException(exception);
		}
	}

	/**
	 * A connection of the data source, on which the versions table exists.
	 */
	private Connection connect() throws SQLException {
		Connection connection = dataSource.getConnection();
		connection.createStatement().execute("CREATE TABLE IF NOT EXISTS public.dbmodel_versions"
				+ " (schema_name varchar(63) PRIMARY KEY, version varchar(20) NOT NULL)");
		return connection;
	}
}
