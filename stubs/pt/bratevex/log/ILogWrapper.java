// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.log;

public interface ILogWrapper {

	void debug(String message);
}
