/*
 * Tests the SSO hand-over between DIF1, which keeps a DIF1SSOSessionInfo under dif1SSO in the HTTP
 * session, and DIF2, which keeps a DIF2SSOSessionInfo under dif2SSO in the DIF session. Each test
 * drives the HTTP channel and the SSO interceptor, both from the registry, in the order a
 * dispatcher would call them. All tests go through one mock request, whose session carries the
 * state between translateRequest, the interceptor hooks and serve; JUnit 4 makes a new instance
 * for each test, so that state does not carry over between tests.
 */
package pt.bratevex.dif.controller.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import controller.sso.DIF1SSOSessionInfo;
import controller.sso.DIF1SSOSessionInfo.SSOAction;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIF2SSOSessionInfo;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.objects.SSOActionEnum;
import pt.bratevex.dif.controller.objects.SSOInfo;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class DIF1IntegrationSSOTest {

	/**
	 * System names: info that names DIF2's own system must not be handed back to DIF2, and info
	 * from the DIF1 system must not be handed back to DIF1.
	 */
	private static final String DIF1 = "dif1System", DIF2 = "dif2System";

	private final IChAL chal = DIFIoCRegistry.getRegistry().getImplementation(IChAL.class, "http");
	private final IDIFInterceptorDispatcher sso = DIFIoCRegistry.getRegistry().getImplementation(
			IDIFInterceptorDispatcher.class, "DIF1AuthenticationSSO");
	/**
	 * Shared by every helper, so session attributes set by one step are seen by the next.
	 */
	private final MockHttpServletRequest http = new MockHttpServletRequest();

	/** A DIF1 login or logout of "ana" kept in the HTTP session; the context of the request that carries it. */
	private IDIFContext request(SSOAction action, String system) throws Exception {
		DIF1SSOSessionInfo info = new DIF1SSOSessionInfo();
		info.setUsername("ana");
		info.setPassword("pw");
		info.setSystem(system);
		info.setAction(action);
		http.getSession().setAttribute("dif1SSO", info);
		return new DIFContext(chal.translateRequest(http));
	}

	private static DIF2SSOSessionInfo dif2SSO(IDIFContext context) {
		return (DIF2SSOSessionInfo) context.getSession().getAttribute("dif2SSO");
	}

	private DIF1SSOSessionInfo dif1SSO() {
		return (DIF1SSOSessionInfo) http.getSession().getAttribute("dif1SSO");
	}

	/**
	 * A null user clears the session's user, which the logout test does between its before-logout
	 * and after-logout hooks.
	 */
	private static void login(IDIFContext context, String user) {
		((DIFSession) context.getSession()).setUser(user == null ? null : new DIFUserInSession(user, "pw", false));
	}

	/**
	 * serve is where pending info is moved between the two sessions or cleared, so tests assert on
	 * the sessions only after calling it.
	 */
	private void serve() throws Exception {
		chal.serve(http, new MockHttpServletResponse(), RESTAction.GET);
	}

	/**
	 * A login that DIF2 itself handed over is ignored, while a DIF1 login or logout is copied into
	 * dif2SSO with the user, password, system and action.
	 */
	@Test
	public void translateRequestHandsDIF1LoginAndLogoutToDIF2() throws Exception {
		// what DIF2 handed to DIF1 does not come back
		assertNull(dif2SSO(request(SSOAction.LOGIN, DIF2)));
		DIF2SSOSessionInfo info = dif2SSO(request(SSOAction.LOGIN, DIF1));
		assertEquals("ana pw " + DIF1 + " LOGIN", info.getUsername() + " " + info.getPassword() + " "
				+ info.getSystem() + " " + info.getAction());
		assertEquals(SSOActionEnum.LOGOUT, dif2SSO(request(SSOAction.LOGOUT, DIF1)).getAction());
	}

	/**
	 * A DIF1 login fills the login parameters, and after the login dif2SSO still names DIF1, so
	 * serve clears it and the DIF1 side's dif1SSO instead of sending it back.
	 */
	@Test
	public void dif1LoginLogsInWithoutEchoAndServeClearsBoth() throws Exception {
		IDIFContext context = request(SSOAction.LOGIN, DIF1);
		sso.authenticationBeforeLogin(context);
		assertEquals("ana", context.getRequest().getParameters().get("_user"));
		assertEquals("pw", context.getRequest().getParameters().get("_pass"));
		assertTrue(sso.authenticationValidateUser(context, "ana", "pw"));
		login(context, "ana");
		sso.authenticationAfterLogin(context);
		// the login came from DIF1: it is not handed back
		assertEquals(DIF1, dif2SSO(context).getSystem());
		serve();
		assertNull(dif2SSO(context));
		assertNull(dif1SSO());
	}

	/**
	 * When the form already sent _user, the SSO login does not replace it and no password is
	 * added.
	 */
	@Test
	public void formLoginWinsOverSSO() throws Exception {
		http.addParameter("_user", "bo");
		IDIFContext context = request(SSOAction.LOGIN, DIF1);
		sso.authenticationBeforeLogin(context);
		assertEquals("bo", context.getRequest().getParameters().get("_user"));
		assertNull(context.getRequest().getParameters().get("_pass"));
	}

	/**
	 * A login made on the DIF2 side shows up after serve as a DIF1 login that names the DIF2
	 * system.
	 */
	@Test
	public void dif2LoginIsHandedToDIF1() throws Exception {
		IDIFContext context = new DIFContext(chal.translateRequest(http));
		login(context, "bo");
		sso.authenticationAfterLogin(context);
		serve();
		assertEquals("bo " + DIF2 + " LOGIN", dif1SSO().getUsername() + " " + dif1SSO().getSystem() + " "
				+ dif1SSO().getAction());
	}

	/**
	 * A DIF2 logout with no pending DIF1 logout sets no logoutparam, records a DIF2 logout,
	 * removes dif1UserName and reaches DIF1 as a logout; a logout coming from DIF1 makes the
	 * before-logout hook set logoutparam to true.
	 */
	@Test
	public void logoutOfDIF2IsHandedToDIF1AndDIF1LogoutToDIF2() throws Exception {
		http.getSession().setAttribute("dif1UserName", "ana");
		IDIFContext context = new DIFContext(chal.translateRequest(http));
		login(context, "ana");
		sso.authenticationBeforeLogout(context);
		assertNull(context.getRequest().getParameters().get("logoutparam"));
		login(context, null);
		sso.authenticationAfterLogout(context);
		assertEquals(DIF2 + " LOGOUT", dif2SSO(context).getSystem() + " " + dif2SSO(context).getAction());
		assertNull(http.getSession().getAttribute("dif1UserName"));
		serve();
		assertEquals(SSOAction.LOGOUT, dif1SSO().getAction());

		context = request(SSOAction.LOGOUT, DIF1);
		login(context, "ana");
		sso.authenticationBeforeLogout(context);
		assertEquals("true", context.getRequest().getParameters().get("logoutparam"));
	}

	/**
	 * The dispatcher is built with no collaborators and given a context directly. After
	 * getSSOInfo, dif2SSO is expected to be gone. doAfterLogin with that info records nothing,
	 * while doAfterLogin(null) and doAfterLogout(null) record a DIF2 login and logout.
	 */
	@Test
	public void dispatcherHooks() throws Exception {
		DIF1IntegrationDispatcherHTTPImpl dispatcher = new DIF1IntegrationDispatcherHTTPImpl(null, null, null, null, null);
		dispatcher.difContext = request(SSOAction.LOGIN, DIF1);
		SSOInfo info = dispatcher.getSSOInfo();
		assertEquals("ana " + DIF1, info.getUsername() + " " + info.getSystem());
		assertNull(dif2SSO(dispatcher.difContext));
		login(dispatcher.difContext, "ana");
		dispatcher.doAfterLogin(info);
		assertNull(dif2SSO(dispatcher.difContext));
		dispatcher.doAfterLogin(null);
		assertEquals(DIF2 + " LOGIN", dif2SSO(dispatcher.difContext).getSystem() + " "
				+ dif2SSO(dispatcher.difContext).getAction());
		dispatcher.doAfterLogout(null);
		assertEquals(SSOActionEnum.LOGOUT, dif2SSO(dispatcher.difContext).getAction());
	}
}
