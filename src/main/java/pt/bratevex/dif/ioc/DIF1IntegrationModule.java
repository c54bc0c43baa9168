/*
 * Registers the DIF1 integration services with the IoC binder when configure is called. It binds
 * an HTTP implementation of IChAL under id "http" and an SSO interceptor dispatcher under
 * "DIF1AuthenticationSSO", both as singletons, plus two sanity-check suites, one for LDAP settings
 * and one for PostgreSQL-to-LDAP mappings.
 */
package pt.bratevex.dif.ioc;

import pt.bratevex.dif.controller.http.DIF1IntegrationChALHTTPImpl;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.objects.DIF1AuthenticationSSOImpl;
import pt.bratevex.dif.identity.ldap.sanitycheck.CheckDIF1LDAPConfigurations;
import pt.bratevex.dif.identity.ldap.sanitycheck.CheckPostGresToLDAPMappings;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class DIF1IntegrationModule implements IIoCModule
{

	@Override
	public void configure(IoCBinder binder)
	{
		binder.bind(IChAL.class, DIF1IntegrationChALHTTPImpl.class).withId("http").asSingleton().override();
		
	
		binder.bind(IDIFInterceptorDispatcher.class, DIF1AuthenticationSSOImpl.class).withId("DIF1AuthenticationSSO").asSingleton();
		
        // Sanity-check services
		binder.bind(ISanityCheckTestSuite.class, CheckDIF1LDAPConfigurations.class).withId("LDAPConfigurationsDIF1");
		// Like the line above, this binds ISanityCheckTestSuite without asSingleton(), so only the
		// distinct id tells the two suites apart under the same interface.
		binder.bind(ISanityCheckTestSuite.class, CheckPostGresToLDAPMappings.class).withId("PostGresToLDAPMappings");
	}

}
