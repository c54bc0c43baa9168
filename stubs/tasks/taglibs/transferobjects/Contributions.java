// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks.taglibs.transferobjects;

public class Contributions {

	/**
	 * The request attribute where a DIF1 page leaves its document contributions.
	 */
	public static final String CONTRIBUTIONS_PARAMETER = "dif1Contributions";
}
