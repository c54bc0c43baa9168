// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ldap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import pt.bratevex.utils.config.ConfigurationException;

/**
 * The DIF2 LDAP settings, read from the properties file that the system property FILE_PROPERTY
 * names. Each key GROUP_MAPPING_PREFIX + name maps that name to a group id.
 */
public class LDAPConfigurations {

	public static final String FILE_PROPERTY = "dif2.ldap.configurations";
	public static final String GROUP_MAPPING_PREFIX = "GroupMapping.";

	private final Properties properties = new Properties();

	public LDAPConfigurations() throws ConfigurationException {
		String file = System.getProperty(FILE_PROPERTY);
		if (file == null)
			throw new ConfigurationException("The system property " + FILE_PROPERTY + " names no file", null);
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			throw new ConfigurationException("Cannot read " + file, e);
		}
	}

	public String getBaseSearchDN() {
		return properties.getProperty("BaseSearchDN");
	}

	public String getBaseUserDN() {
		return properties.getProperty("BaseUserDN");
	}

	public String getBulkParametersAttributeName() {
		return properties.getProperty("ParametersAttributeName");
	}

	public String getDefaultGroupDN() {
		return properties.getProperty("DefaultGroupDN");
	}

	public String getDefaultProfileDN() {
		return properties.getProperty("DefaultProfileDN");
	}

	public String getHostName() {
		return properties.getProperty("HostName");
	}

	public String getPassword() {
		return properties.getProperty("Password");
	}

	public String getPort() {
		return properties.getProperty("Port");
	}

	public String getSSLPort() {
		return properties.getProperty("SSLPort");
	}

	public String getUserDN() {
		return properties.getProperty("UserDN");
	}

	public Boolean getReadOnly() {
		String readOnly = properties.getProperty("ReadOnly");
		return readOnly == null ? null : Boolean.valueOf(readOnly);
	}

	public Map<String, String> getGroupMappings() {
		Map<String, String> groupMappings = new TreeMap<String, String>();
		for (String key : properties.stringPropertyNames())
			if (key.startsWith(GROUP_MAPPING_PREFIX))
				groupMappings.put(key.substring(GROUP_MAPPING_PREFIX.length()), properties.getProperty(key));
		return groupMappings;
	}
}
