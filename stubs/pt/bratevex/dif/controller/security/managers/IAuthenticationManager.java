// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.managers;

public interface IAuthenticationManager {
}
