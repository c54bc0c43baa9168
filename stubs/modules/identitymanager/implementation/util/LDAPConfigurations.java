// Stand-in for the DIF1 framework (the host program, not in this repository).
package modules.identitymanager.implementation.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The DIF1 LDAP settings, read on each call from the properties file that the system property
 * FILE_PROPERTY names. With no file named, every setting is null.
 */
public class LDAPConfigurations {

	public static final String FILE_PROPERTY = "dif1.ldap.configurations";

	private static String get(String key) {
		Properties properties = new Properties();
		String file = System.getProperty(FILE_PROPERTY);
		if (file != null)
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return properties.getProperty(key);
	}

	public static String getUsersBaseDN() {
		return get("USERS_BASE_DN");
	}

	public static String getPasswordAcces() {
		return get("PASSWORD_ACCESS");
	}

	public static String getPort() {
		return get("HOST_PORT");
	}

	public static String getReadOnly() {
		return get("READ_ONLY");
	}

	public static String getBulkParameterAttribute() {
		return get("BULKPARAMETER");
	}

	public static String getBaseDN() {
		return get("BASE_DN");
	}

	public static String getGroupsBaseDN() {
		return get("GROUPS_BASE_DN");
	}

	public static String getDNAccess() {
		return get("DN_ACCESS");
	}

	public static String getSSLPort() {
		return get("HOST_SSL_PORT");
	}

	public static String getAccessGroupDN() {
		return get("DN_ACCESS_GROUP_DN");
	}

	public static String getHostName() {
		return get("HOST_NAME");
	}
}
