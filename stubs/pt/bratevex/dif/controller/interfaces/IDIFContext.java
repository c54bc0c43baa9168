// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.DIFRequest;

public interface IDIFContext {

	IDIFSession getSession();

	DIFRequest getRequest();
}
