// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.objects;

public enum SSOActionEnum {
	LOGIN, LOGOUT
}
