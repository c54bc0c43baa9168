// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dbmodelmanager;

import javax.sql.DataSource;

import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;

public class DBModelManagerImpl implements IDBModelManager {

	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect) {
	}

	@Override
	public String getCurrentVersion() {
		throw new UnsupportedOperationException("not yet");
	}

	@Override
	public boolean isUpdated() {
		throw new UnsupportedOperationException("not yet");
	}

	@Override
	public void updateSchema() {
		throw new UnsupportedOperationException("not yet");
	}
}
