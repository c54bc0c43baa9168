/*
 * Runs, in one process, the steps a host would take around this module. It starts an in-memory
 * LDAP directory and writes matching DIF1 and DIF2 LDAP settings to temporary property files,
 * which system properties name. It then takes implementations from the IoC registry, runs two
 * sanity-check suites by reflection, and logs two users in through the SSO interceptor and the
 * HTTP channel. It goes on to check DIF1 access and DIF2 permissions, render DIF1 tags on a mock
 * page, and store and read users through the Hibernate DAOs. The steps share the registry, the
 * identity manager's users and the response of the second login, which step 6 reuses, so their
 * order matters.
 */
package pt.bratevex.dif.example;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;

import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import controller.sso.DIF1SSOSessionInfo;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif.controller.objects.DIF2SSOSessionInfo;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.AuthorizationManagerImpl;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.controller.security.managers.DIF2Integration;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.IdentityManagerImpl;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document;
import pt.bratevex.dif.presentation.views.jsp.taglibs.integration.ComponentDIF1;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.MenuItemDIF1Service;
import pt.bratevex.dif.presentation.views.jsp.taglibs.security.StageLinkDIF1;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckSetup;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.dif1.model.IDIF1UsersService;
import pt.bratevex.dif1.model.dao.impl.UserdetailsDAOImpl;
import pt.bratevex.dif1.model.dao.impl.UsersDAOImpl;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;
import pt.bratevex.dif1.model.data.Users;
import tasks.DIFUser;

/**
 * Does the host's part, as the DIF2 and DIF1 frameworks would, around this module: an LDAP
 * directory, the registry, the sanity checks, SSO, access checks, the DIF1 tags and the users model.
 */
public class HostExample {

	/**
	 * Entry names shared by the directory setup and the LDAP settings below, so both sides point
	 * at the entries that were actually added.
	 */
	private static final String BASE = "dc=example,dc=org", GROUPS = "ou=groups," + BASE;
	private static final String ADMIN = "uid=admin,ou=people," + BASE;

	public static void main(String[] args) throws Exception {

		// 1. The directory, and both sides' LDAP settings pointing at it
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		// Port 0 makes the listener take any free port, and later code reads the real one with
		// getListenPort.
		config.setListenerConfigs(
				InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
		// Entries are added parent first, because an LDAP entry can only be added under an entry
		// that already exists.
		directory.add("dn: " + BASE, "objectClass: domain", "dc: example");
		directory.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
		directory.add("dn: " + GROUPS, "objectClass: organizationalUnit", "ou: groups");
		directory.add("dn: " + ADMIN, "objectClass: inetOrgPerson", "uid: admin", "cn: admin", "sn: admin",
				"userPassword: secret");
		// Both groups list the admin entry as a member, so each group entry is a valid
		// groupOfNames with at least one member.
		for (String group : new String[] { "students", "teachers" })
			directory.add("dn: cn=" + group + "," + GROUPS, "objectClass: groupOfNames", "cn: " + group,
					"member: " + ADMIN);
		// The listen port is only known once the server listens, so this has to run before the
		// settings read it.
		directory.startListening();
		// Each row holds a DIF1 key, a DIF2 key and one shared value, so the loop below gives both
		// sides equal settings and the DIF1-versus-DIF2 sanity check finds no difference.
		String[][] settings = { { "HOST_NAME", "HostName", "localhost" },
				{ "HOST_PORT", "Port", "" + directory.getListenPort() }, { "HOST_SSL_PORT", "SSLPort", "636" },
				{ "BASE_DN", "BaseSearchDN", BASE }, { "USERS_BASE_DN", "BaseUserDN", "ou=people," + BASE },
				{ "DN_ACCESS", "UserDN", ADMIN }, { "PASSWORD_ACCESS", "Password", "secret" },
				{ "BULKPARAMETER", "ParametersAttributeName", "description" },
				{ "DN_ACCESS_GROUP_DN", "DefaultProfileDN", "cn=teachers," + GROUPS },
				{ "READ_ONLY", "ReadOnly", "true" } };
		Properties dif1 = new Properties(), dif2 = new Properties();
		for (String[] setting : settings) {
			dif1.put(setting[0], setting[2]);
			dif2.put(setting[1], setting[2]);
		}
		// Keys that only one side has are added outside the shared table.
		dif1.put("GROUPS_BASE_DN", GROUPS);
		dif2.put("DefaultGroupDN", "cn=students," + GROUPS);
		dif2.put("GroupMapping.students", "students");
		// Each system property carries the path of a file that write has just stored.
		System.setProperty("dif1.ldap.configurations", write(dif1));
		System.setProperty("dif2.ldap.configurations", write(dif2));
		// Group records seen from the database side; the Guests record has no external id, which
		// the empty-external-id check reports as a failure, as LDAPSanityChecksTest expects for
		// such a record.
		UserGroupSessionUtil.deploy(Arrays.asList(new GroupData("Students", "cn=students," + GROUPS),
				new GroupData("Teachers", "cn=teachers," + GROUPS), new GroupData("Guests", null)));
		System.out.println("1. LDAP directory on localhost:" + directory.getListenPort());

		// 2. The registry, from the project's modules and the host's
		DIFIoCRegistry registry = DIFIoCRegistry.getRegistry();
		// Implementations are looked up by interface and, where several exist, by an id string.
		System.out.println("2. registry: IChAL http = " + registry.getImplementation(IChAL.class, "http").getClass()
				.getSimpleName());

		// 3. Both sanity-check suites: setup, then each test
		System.out.println("3. sanity checks");
		for (String id : new String[] { "LDAPConfigurationsDIF1", "PostGresToLDAPMappings" }) {
			ISanityCheckTestSuite suite = registry.getImplementation(ISanityCheckTestSuite.class, id);
			// Every setup method runs before any test, since the tests depend on what the setup
			// prepared.
			for (Method method : suite.getClass().getMethods())
				if (method.isAnnotationPresent(SanityCheckSetup.class))
					method.invoke(suite);
			Method[] methods = suite.getClass().getMethods();
			// getMethods returns methods in no particular order, so sorting by name keeps the
			// printed order stable between runs.
			Arrays.sort(methods, (first, second) -> first.getName().compareTo(second.getName()));
			for (Method method : methods)
				if (method.isAnnotationPresent(SanityCheckTest.class)) {
					String name = method.getAnnotation(SanityCheckTest.class).name();
					TestResult result = (TestResult) method.invoke(suite);
					// An empty annotation name falls back to the method name, and the error
					// message is printed only when it is not null.
					System.out.println("   " + id + " " + (name.isEmpty() ? method.getName() : name) + ": "
							+ result.getExecutionResult()
							+ (result.getErrorMessage() == null ? "" : " (" + result.getErrorMessage() + ")"));
				}
		}

		// 4. SSO: a request carrying a DIF1 login, then a DIF2 form login
		IdentityManagerImpl identities = (IdentityManagerImpl) registry.getImplementation(IIdentityManager.class);
		// The users must be in the identity manager, because serve reads their stored password
		// from it to complete the login.
		identities.addUser(new DIFUserInSession("jdoe", "jdoe-pw", false));
		identities.addUser(new DIFUserInSession("mary", "mary-pw", false));
		MockHttpServletRequest dif1Request = new MockHttpServletRequest();
		DIF1SSOSessionInfo dif1Login = new DIF1SSOSessionInfo();
		dif1Login.setUsername("jdoe");
		dif1Login.setPassword("jdoe-pw");
		dif1Login.setSystem("dif1System");
		dif1Login.setAction(DIF1SSOSessionInfo.SSOAction.LOGIN);
		// A DIF1 login is placed in the HTTP session under dif1SSO, where the DIF1 side leaves it;
		// serve turns it into the _user and _pass parameters.
		dif1Request.getSession().setAttribute("dif1SSO", dif1Login);
		// A fresh context over the served request gives access to the DIF session that the login
		// filled in.
		IDIFContext jdoe = new DIFContext(serve(registry, dif1Request).getRequest());
		System.out.println("4. DIF1 login handed over: DIF2 session user " + jdoe.getSession().getUser().getID()
				+ ", dif2SSO " + describe(jdoe.getSession().getAttribute("dif2SSO")) + "; HTTP session dif1SSO "
				+ describe(dif1Request.getSession().getAttribute("dif1SSO")));
		// This login comes in as form parameters instead, so the DIF2 side is the one that hands
		// the login over to DIF1.
		MockHttpServletRequest dif2Request = new MockHttpServletRequest();
		dif2Request.addParameter("_user", "mary");
		dif2Request.addParameter("_pass", "mary-pw");
		// The response is kept because step 6 puts it on the page request for the tags.
		IDIFResponse maryResponse = serve(registry, dif2Request);
		IDIFContext mary = new DIFContext(maryResponse.getRequest());
		System.out.println("   DIF2 login: DIF2 session user " + mary.getSession().getUser().getID() + ", dif2SSO "
				+ describe(mary.getSession().getAttribute("dif2SSO")) + "; HTTP session dif1SSO "
				+ describe(dif2Request.getSession().getAttribute("dif1SSO")));

		// 5. DIF1 access (service 100 of application 10 is granted to the teachers), a DIF2 permission
		DIFUser.grant("teachers", (short) 1, (short) 10, (short) 1, "100");
		// The first check runs with only the students group added and the second after teachers is
		// added too, so the printed pair shows the effect of the group that holds the grant.
		DIF1Integration.addUserTemporaryGroup(jdoe, "students");
		boolean before = DIF1Integration.hasAccess(jdoe.getSession(), "10", "1", "100", "1001");
		DIF1Integration.addUserTemporaryGroup(jdoe, "teachers");
		System.out.println("5. DIF1 access of jdoe to stage 1001: " + before + ", with temporary group teachers: "
				+ DIF1Integration.hasAccess(jdoe.getSession(), "10", "1", "100", "1001"));
		((AuthorizationManagerImpl) registry.getImplementation(IAuthorizationManager.class)).grant("jdoe",
				Entity.STAGE, "enrolments");
		// A null user asks whether the stage is public; only the first user was granted it.
		System.out.println("   DIF2 permission to stage enrolments: jdoe " + DIF2Integration.hasPermission("jdoe",
				"enrolments") + ", public " + DIF2Integration.hasPermission(null, "enrolments"));

		// 6. The DIF1 tags on a page of mary's (service 300 of application 10 is hers)
		DIFUser.grant("mary", (short) 1, (short) 10, (short) 1, "300");
		MockPageContext page = new MockPageContext(new MockServletContext());
		// The tags find the response of the second login through this request attribute.
		page.getRequest().setAttribute(AbstractInnerDIFTag.DIF_RESPONSE_ATTRIBUTE, maryResponse);
		Document document = new Document();
		document.setPageContext(page);
		// The document tag is started before the inner tags, which get it as their parent.
		document.doStartTag();
		StageLinkDIF1 link = new StageLinkDIF1();
		link.setAppID("10");
		link.setMediaID("1");
		link.setSrvID("300");
		link.setStageID("3001");
		link.setDescription("Marks");
		link.setParameters("year=2026");
		MenuItemDIF1Service item = new MenuItemDIF1Service();
		item.setAppID("10");
		item.setSrvID("300");
		item.setStageID("3002");
		ComponentDIF1 component = new ComponentDIF1();
		component.setAppID("10");
		component.setMediaID("1");
		component.setSrvID("300");
		component.setStageID("3003");
		// Each tag gets the page and its parent before doStartTag, then doEndTag, one tag at a
		// time in array order.
		for (AbstractInnerDIFTag tag : new AbstractInnerDIFTag[] { link, item, component }) {
			tag.setPageContext(page);
			tag.setParent(document);
			tag.doStartTag();
			tag.doEndTag();
		}
		// The link and menu output go to the mock response body, while the component's include is
		// recorded by the mock as the included URL.
		System.out.println("6. page HTML: " + ((MockHttpServletResponse) page.getResponse()).getContentAsString().trim()
				+ "; menu item URL: " + item.getUrl() + "; included: "
				+ ((MockHttpServletResponse) page.getResponse()).getIncludedUrl());

		// 7. The users model: two users with details, read back, and the repository's model manager
		DIF1Factory.openTransaction();
		// Two users, 101 and 102: user 101 gets the value pt and user 102 gets en for the lang
		// detail.
		for (long id = 101; id <= 102; id++) {
			// merge returns the managed copy, and that copy, not the argument, is used as the
			// owner of the detail row.
			Users user = new UsersDAOImpl().merge(new Users(id, 1L, "user" + id, "User " + id).setExternalid(
					"EXT-" + id));
			new UserdetailsDAOImpl().merge(new Userdetails(new UserdetailsId(id, "lang"), user, id == 101 ? "pt"
					: "en"));
		}
		DIF1Factory.getSession().getTransaction().commit();
		DIF1Factory.openTransaction();
		Userdetails detail = new UserdetailsDAOImpl().getUserDetailsByExternalID("ext-102").get(0);
		System.out.println("7. details of external id ext-102: " + detail.getAttributeAsString("id") + " = "
				+ detail.getValue() + " (user " + detail.getAttributeAsString("users.loginname") + ")");
		StringBuilder users = new StringBuilder();
		// Rows of the users data set come back as Object and are cast to Users to read the login
		// names.
		for (Object row : registry.getImplementation(IDIF1UsersService.class).getDataSet("users").asList())
			users.append(" ").append(((Users) row).getLoginname());
		DIF1Factory.getSession().getTransaction().commit();
		System.out.println("   users data set:" + users);
		// InitialContext picks its factory from this system property, so it has to be set before
		// the model manager is used.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "appserver.jndi.DataSourceContextFactory");
		IModelManager model = registry.getImplementation(IModelManager.class, "DIF1Repository");
		System.out.println("   repository model: enabled " + model.isEnabled() + ", version " + model
				.getCurrentVersion() + ", up to date " + model.isUpToDate());
		// The version and up-to-date flag are read again after the update to show its effect.
		model.updateVersion();
		System.out.println("   after updateVersion: version " + model.getCurrentVersion() + ", up to date " + model
				.isUpToDate());

		// Passing true also closes any open client connections.
		directory.shutDown(true);
	}

	/**
	 * Translates the request, logs its user in as the DIF2 dispatcher does around the SSO
	 * interceptor, and serves it.
	 */
	private static IDIFResponse serve(DIFIoCRegistry registry, MockHttpServletRequest request) throws Exception {
		// serve follows the order the DIF2 dispatcher uses around the SSO interceptor: translate
		// the request, run the before-login hook, validate, set the user, run the after-login
		// hook, then serve.
		IChAL chal = registry.getImplementation(IChAL.class, "http");
		IDIFInterceptorDispatcher sso = registry.getImplementation(IDIFInterceptorDispatcher.class,
				"DIF1AuthenticationSSO");
		// Translation copies a DIF1 login found in the HTTP session into the DIF2 session.
		IDIFContext context = new DIFContext(chal.translateRequest(request));
		// The before-login hook fills _user and _pass from the SSO info unless the form already
		// sent _user.
		sso.authenticationBeforeLogin(context);
		String user = (String) context.getRequest().getParameters().get("_user");
		String password = (String) context.getRequest().getParameters().get("_pass");
		DIFUserInSession login = (DIFUserInSession) registry.getImplementation(IIdentityManager.class).getUser(user);
		// The user is set only when both the interceptor's check and the stored password agree;
		// otherwise the request is served with no login.
		if (sso.authenticationValidateUser(context, user, password) && login.getPassword().equals(password)) {
			((DIFSession) context.getSession()).setUser(login);
			// The after-login hook records the SSO info that serve then hands over or clears.
			sso.authenticationAfterLogin(context);
		}
		// Serving the original HTTP request is what moves SSO info between the two sides'
		// sessions.
		return chal.serve(request, new MockHttpServletResponse(), RESTAction.GET);
	}

	/**
	 * Both SSO types expose the same getters but are checked one after the other, because the code
	 * uses no common type for them; anything else, including null, gives "none".
	 */
	private static String describe(Object ssoInfo) {
		if (ssoInfo instanceof DIF2SSOSessionInfo) {
			DIF2SSOSessionInfo info = (DIF2SSOSessionInfo) ssoInfo;
			return info.getAction() + " of " + info.getUsername() + " from " + info.getSystem();
		}
		if (ssoInfo instanceof DIF1SSOSessionInfo) {
			DIF1SSOSessionInfo info = (DIF1SSOSessionInfo) ssoInfo;
			return info.getAction() + " of " + info.getUsername() + " from " + info.getSystem();
		}
		return "none";
	}

	private static String write(Properties settings) throws Exception {
		// The file is removed when the JVM exits, and only its path is passed on through the
		// system property.
		File file = File.createTempFile("ldap", ".properties");
		file.deleteOnExit();
		try (Writer writer = new FileWriter(file)) {
			settings.store(writer, null);
		}
		return file.getPath();
	}
}
