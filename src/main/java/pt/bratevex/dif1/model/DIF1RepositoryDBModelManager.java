/*
 * Connects to the repository database through the data source bound under MODEL_ID and hands
 * version checks and schema updates for the "messages" schema to a PostgreSQL DBModelManagerImpl.
 * The constructor sets up that delegate once. If the lookup fails, the delegate stays null and
 * isEnabled returns false, so callers should check isEnabled before using the other methods.
 */
package pt.bratevex.dif1.model;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import pt.bratevex.dbmodelmanager.DBModelManagerImpl;
import pt.bratevex.dbmodelmanager.IDBModelManager;
import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif.exception.InternalFrameworkException;

public class DIF1RepositoryDBModelManager implements IModelManager {

    /**
     * JNDI name looked up in the constructor. It is a mutable static, so it must be set before an
     * instance is created to take effect.
     */
    public static String MODEL_ID = "java:/repositoryDS";
    IDBModelManager      modelManagerImpl;
    
    public DIF1RepositoryDBModelManager() {
        if (modelManagerImpl == null) {
            try {
                Context ctx = new InitialContext();
                DataSource ds = (DataSource)ctx.lookup(MODEL_ID);

                // getSchema is called during construction, so an overriding subclass runs before
                // its own fields are initialized.
                modelManagerImpl = new DBModelManagerImpl(getSchema(), ds, DBSQLDialect.PostgreSQL);
            } catch (NamingException e) {
                // A failed lookup is only printed, which leaves the manager disabled.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * @see pt.bratevex.dif.controller.interfaces.IModelManager#getCurrentVersion()
     */
    @Override
    public String getCurrentVersion() {
        return modelManagerImpl.getCurrentVersion();
    }


    /**
     * @return the database schema managed by this model manager
     */
    public String getSchema() {
        return "messages";
    }

    
    /**
     * @see pt.bratevex.dif.controller.interfaces.IModelManager#isEnabled()
     */
    @Override
    public boolean isEnabled() throws InternalFrameworkException {
        return modelManagerImpl != null;
    }


    /**
     * @see pt.bratevex.dif.controller.interfaces.IModelManager#isUpToDate()
     */
    @Override
    public boolean isUpToDate() {
        return modelManagerImpl.isUpdated();
    }


    /**
     * @see pt.bratevex.dif.controller.interfaces.IModelManager#updateVersion()
     */
    @Override
    public void updateVersion() {
        modelManagerImpl.updateSchema();
    }

}
