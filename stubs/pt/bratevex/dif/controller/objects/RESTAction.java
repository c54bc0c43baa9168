// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

/**
 * The HTTP method of a request.
 */
public enum RESTAction {
	GET, POST, PUT, DELETE
}
