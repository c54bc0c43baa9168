/*
 * Tests the two LDAP sanity-check suites against a real in-memory directory that is started once
 * for the class. Before each test, DIF1 and DIF2 settings that agree with each other and with the
 * directory are built; tests change them, then run writes them to temporary files named by system
 * properties and runs the suite by reflection. After each test, reset clears both properties and
 * the deployed groups, so no test sees another's settings. Results are kept by test name, so
 * assertions can pick single checks.
 */
package pt.bratevex.dif.identity.ldap.sanitycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.naming.NamingException;

import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckSetup;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException;

public class LDAPSanityChecksTest {

	private static final String BASE = "dc=example,dc=org", GROUPS = "ou=groups," + BASE;
	private static final String ADMIN = "uid=admin,ou=people," + BASE;

	/**
	 * Static because JUnit 4 runs the class-level setup and teardown once, on static members,
	 * while a new test instance is made for each test.
	 */
	private static InMemoryDirectoryServer server;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Rebuilt for every test, since each test gets a new instance.
	 */
	private final Properties dif1 = new Properties(), dif2 = new Properties();

	@BeforeClass
	public static void startDirectory() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		config.setListenerConfigs(
				InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("localhost"), 0, null));
		server = new InMemoryDirectoryServer(config);
		server.add("dn: " + BASE, "objectClass: domain", "dc: example");
		server.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
		server.add("dn: " + GROUPS, "objectClass: organizationalUnit", "ou: groups");
		server.add("dn: " + ADMIN, "objectClass: inetOrgPerson", "uid: admin", "cn: admin", "sn: admin",
				"userPassword: secret");
		// Both groups exist with the admin as member, so the default group, the default profile
		// and both mappings point at real entries.
		for (String group : new String[] { "users", "staff" })
			server.add("dn: cn=" + group + "," + GROUPS, "objectClass: groupOfNames", "cn: " + group,
					"member: " + ADMIN);
		server.startListening();
	}

	@AfterClass
	public static void stopDirectory() {
		server.shutDown(true);
	}

	/**
	 * Settings of both sides that agree and point at the directory.
	 */
	@Before
	public void settings() {
		String port = "" + server.getListenPort();
		put("HOST_NAME", "HostName", "localhost");
		put("HOST_PORT", "Port", port);
		put("HOST_SSL_PORT", "SSLPort", "636");
		put("BASE_DN", "BaseSearchDN", BASE);
		put("USERS_BASE_DN", "BaseUserDN", "ou=people," + BASE);
		put("DN_ACCESS", "UserDN", ADMIN);
		put("PASSWORD_ACCESS", "Password", "secret");
		put("BULKPARAMETER", "ParametersAttributeName", "description");
		put("DN_ACCESS_GROUP_DN", "DefaultProfileDN", "cn=staff," + GROUPS);
		// The same value goes to both sides, so the cross-side comparison passes until a test
		// changes one of them.
		put("READ_ONLY", "ReadOnly", "TRUE");
		dif1.put("GROUPS_BASE_DN", GROUPS);
		dif2.put("DefaultGroupDN", "cn=users," + GROUPS);
		dif2.put("GroupMapping.users", "users");
		dif2.put("GroupMapping.staff", "staff");
	}

	/**
	 * Writing one value under each side's key keeps the two sides in step; tests that break that
	 * agreement write to a single map directly.
	 */
	private void put(String dif1Key, String dif2Key, String value) {
		dif1.put(dif1Key, value);
		dif2.put(dif2Key, value);
	}

	@After
	public void reset() {
		System.clearProperty("dif1.ldap.configurations");
		System.clearProperty("dif2.ldap.configurations");
		// Without this, groups deployed by one test would still be there in the next, and the test
		// that expects no groups bean would not throw.
		UserGroupSessionUtil.deploy(null);
	}

	/**
	 * Writes the settings, then runs the suite as the host does: its setup, then each test, by name.
	 */
	private Map<String, TestResult> run(ISanityCheckTestSuite suite) throws Exception {
		// The files are rewritten on every run, so changes a test made to the maps are picked up.
		System.setProperty("dif1.ldap.configurations", write(dif1));
		System.setProperty("dif2.ldap.configurations", write(dif2));
		Map<String, TestResult> results = new TreeMap<String, TestResult>();
		try {
			// Every setup method is invoked before any test, because the tests depend on what the
			// setup loaded.
			for (Method method : suite.getClass().getMethods())
				if (method.isAnnotationPresent(SanityCheckSetup.class))
					method.invoke(suite);
			for (Method method : suite.getClass().getMethods()) {
				SanityCheckTest test = method.getAnnotation(SanityCheckTest.class);
				// An empty annotation name falls back to the method name; the TreeMap keeps
				// results sorted by that key.
				if (test != null)
					results.put("".equals(test.name()) ? method.getName() : test.name(),
							(TestResult) method.invoke(suite));
			}
		} catch (InvocationTargetException e) {
			// Unwrapping lets a test catch the suite's own exception, as the missing-groups-bean
			// test does with SanityCheckException.
			throw (Exception) e.getCause();
		}
		return results;
	}

	private String write(Properties settings) throws Exception {
		// The TemporaryFolder rule deletes these files after each test.
		File file = folder.newFile();
		try (Writer out = new FileWriter(file)) {
			settings.store(out, null);
		}
		return file.getPath();
	}

	/**
	 * A null message checks only that the result failed, for messages that depend on the
	 * environment.
	 */
	private static void assertFailed(String message, TestResult result) {
		assertEquals(ExecutionResult.FAILED, result.getExecutionResult());
		if (message != null)
			assertEquals(message, result.getErrorMessage());
	}

	@Test
	public void configurationsPassWhenBothSidesAgreeWithTheDirectory() throws Exception {
		// Eight checks are expected, and with agreeing settings every one of them passes.
		Map<String, TestResult> results = run(new CheckDIF1LDAPConfigurations());
		assertEquals(8, results.size());
		for (Map.Entry<String, TestResult> result : results.entrySet())
			assertEquals(result.getKey(), ExecutionResult.PASSED, result.getValue().getExecutionResult());
	}

	@Test
	public void configurationsNameEmptyAndDifferingSettings() throws Exception {
		// An empty DIF1 value and a missing DIF1 key are both reported by the first check, while
		// the DIF2 side reports its empty key, and the cross-side check lists each value that
		// differs.
		dif1.put("BASE_DN", "");
		dif1.remove("HOST_SSL_PORT");
		dif2.put("SSLPort", "");
		dif2.put("ParametersAttributeName", "bulk");
		dif2.put("ReadOnly", "false");
		Map<String, TestResult> results = run(new CheckDIF1LDAPConfigurations());
		assertFailed("BASE_DN, HOST_SSL_PORT", results.get("test1LdapAttributesDIF1"));
		assertFailed("SSLPort", results.get("test2LdapAtttributesDIF2"));
		assertFailed("DIF1:BULKPARAMETER <> DIF2:BulkParametersAttributeName, DIF1:BASE_DN <> DIF2:BaseSearchDN, "
				+ "DIF1:READ_ONLY <> DIF2:ReadOnly", results.get("test3LdapAttributesDIF2VersusDIF1"));
	}

	@Test
	public void configurationsFailWhenTheServerIsNotListening() throws Exception {
		String closed;
		// Binding a socket to port 0 and closing it gives a local port that nothing else is
		// listening on at that moment.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("localhost"))) {
			closed = "" + socket.getLocalPort();
		}
		put("HOST_PORT", "Port", closed);
		Map<String, TestResult> results = run(new CheckDIF1LDAPConfigurations());
		// Both connection checks and both DN lookups fail when nothing answers, and the
		// group-mapping check names both mapped groups because neither can be found.
		for (String test : new String[] { "testLdapDIF1Connection", "testLdapDIF2Connection",
				"test6LdapDefaultGroupDN", "test7LdapDefaultprofileDN" })
			assertFailed(null, results.get(test));
		assertTrue(results.get("testLdapDIF1Connection").getErrorMessage().contains("Connection refused"));
		assertFailed("staff, users", results.get("test8LdapDIF2GroupMappings"));
	}

	@Test
	public void configurationsNameGroupsThatAreNotThere() throws Exception {
		// A missing default group fails only its own check; the profile DN still names an existing
		// entry, so its check passes.
		dif2.put("DefaultGroupDN", "cn=nobody," + GROUPS);
		dif2.put("GroupMapping.ghosts", "ghosts");
		Map<String, TestResult> results = run(new CheckDIF1LDAPConfigurations());
		assertFailed(null, results.get("test6LdapDefaultGroupDN"));
		assertEquals(ExecutionResult.PASSED, results.get("test7LdapDefaultprofileDN").getExecutionResult());
		assertFailed("ghosts", results.get("test8LdapDIF2GroupMappings"));
	}

	@Test
	public void mappingsCheckTheGroupsExternalIds() throws Exception {
		// With every group's external id naming an existing entry, both mapping checks pass.
		UserGroupSessionUtil.deploy(Arrays.asList(new GroupData("Users", "cn=users," + GROUPS),
				new GroupData("Staff", "cn=staff," + GROUPS)));
		Map<String, TestResult> results = run(new CheckPostGresToLDAPMappings());
		assertEquals(ExecutionResult.PASSED, results.get("emptyGroupExternalId").getExecutionResult());
		assertEquals(ExecutionResult.PASSED, results.get("groupPostgresToLdap").getExecutionResult());

		// Empty and null external ids are both reported by the empty-id check, while an id that
		// names no entry is reported by the lookup check.
		UserGroupSessionUtil.deploy(Arrays.asList(new GroupData("Users", "cn=users," + GROUPS),
				new GroupData("Local", ""), new GroupData("Ghosts", "cn=ghosts," + GROUPS),
				new GroupData("Guests", null)));
		results = run(new CheckPostGresToLDAPMappings());
		assertFailed("Local, Guests", results.get("emptyGroupExternalId"));
		assertFailed("Ghosts", results.get("groupPostgresToLdap"));
	}

	@Test
	public void mappingsSetupFailsWithoutTheGroupsBean() throws Exception {
		// reset deployed no groups, so setup is expected to throw SanityCheckException caused by a
		// NamingException, and fail() runs if it does not.
		try {
			run(new CheckPostGresToLDAPMappings());
			fail();
		} catch (SanityCheckException e) {
			assertTrue(e.getCause() instanceof NamingException);
		}
	}
}
