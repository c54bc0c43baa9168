// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.dem;

public enum Entity {
	STAGE
}
