// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.ioc;

import pt.bratevex.dif.controller.http.ChALHTTPImpl;
import pt.bratevex.dif.controller.interfaces.IChAL;
import pt.bratevex.dif.controller.security.managers.AuthorizationManagerImpl;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.managers.IdentityManagerImpl;
import pt.bratevex.dif.controller.security.managers.SessionManagerImpl;
import pt.bratevex.utils.config.ConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * The host's own bindings, as the DIF2 framework makes them (its HTTP channel included). The tests
 * and the example name it in their META-INF/services file.
 */
public class HostModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(ISessionManager.class, SessionManagerImpl.class).asSingleton();
		binder.bind(IConfigurations.class, ConfigurationsImpl.class).asSingleton();
		binder.bind(IIdentityManager.class, IdentityManagerImpl.class).asSingleton();
		binder.bind(IAuthorizationManager.class, AuthorizationManagerImpl.class).asSingleton();
		binder.bind(IChAL.class, ChALHTTPImpl.class).withId("http").asSingleton();
	}
}
