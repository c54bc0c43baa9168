// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dbmodelmanager;

/**
 * The versioning of one database schema.
 */
public interface IDBModelManager {

	String getCurrentVersion();

	boolean isUpdated();

	void updateSchema();
}
