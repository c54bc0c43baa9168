// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interceptors;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.controller.ControllerException;

/**
 * Called by the DIF2 dispatcher around its login and logout.
 */
public interface IDIFInterceptorDispatcher {

	void authenticationAfterLogin(IDIFContext context);

	void authenticationAfterLogout(IDIFContext context);

	void authenticationBeforeLogin(IDIFContext context);

	void authenticationBeforeLogout(IDIFContext context);

	boolean authenticationValidateUser(IDIFContext context, String user, String password) throws ControllerException;
}
