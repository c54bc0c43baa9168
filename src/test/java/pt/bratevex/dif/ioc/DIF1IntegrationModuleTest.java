/*
 * Checks the bindings that the IoC registry builds for this module: which class each interface and
 * id resolves to, and whether two lookups give the same instance or a new one. The "http" channel,
 * the SSO interceptor dispatcher and the users service come back as the same object on both
 * lookups. The LDAP configurations sanity check comes back as a different object each time.
 */
package pt.bratevex.dif.ioc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pt.bratevex.dif.controller.http.DIF1IntegrationChALHTTPImpl;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.objects.DIF1AuthenticationSSOImpl;
import pt.bratevex.dif.identity.ldap.sanitycheck.CheckDIF1LDAPConfigurations;
import pt.bratevex.dif.identity.ldap.sanitycheck.CheckPostGresToLDAPMappings;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif1.model.IDIF1UsersService;
import pt.bratevex.dif1.model.impl.DIF1UsersServiceImpl;

public class DIF1IntegrationModuleTest {

	@Test
	public void registryBuildsTheModulesBindings() {
		DIFIoCRegistry registry = DIFIoCRegistry.getRegistry();

		// overrides the host's own "http" channel
		IChAL chal = registry.getImplementation(IChAL.class, "http");
		assertTrue(chal instanceof DIF1IntegrationChALHTTPImpl);
		// The second lookup is checked with assertSame, so the registry holds one instance of this
		// channel and does not build one per lookup.
		assertSame(chal, registry.getImplementation(IChAL.class, "http"));

		Object sso = registry.getImplementation(IDIFInterceptorDispatcher.class, "DIF1AuthenticationSSO");
		assertTrue(sso instanceof DIF1AuthenticationSSOImpl);
		assertSame(sso, registry.getImplementation(IDIFInterceptorDispatcher.class, "DIF1AuthenticationSSO"));

		ISanityCheckTestSuite suite = registry.getImplementation(ISanityCheckTestSuite.class, "LDAPConfigurationsDIF1");
		assertTrue(suite instanceof CheckDIF1LDAPConfigurations);
		// Unlike the other bindings in this test, this suite is built again on each lookup, so the
		// two lookups must give different objects.
		assertNotSame(suite, registry.getImplementation(ISanityCheckTestSuite.class, "LDAPConfigurationsDIF1"));
		assertTrue(registry.getImplementation(ISanityCheckTestSuite.class,
				"PostGresToLDAPMappings") instanceof CheckPostGresToLDAPMappings);

		// Looked up with no id, which resolves to the interface's default binding.
		Object users = registry.getImplementation(IDIF1UsersService.class);
		assertTrue(users instanceof DIF1UsersServiceImpl);
		assertSame(users, registry.getImplementation(IDIF1UsersService.class));
	}
}
