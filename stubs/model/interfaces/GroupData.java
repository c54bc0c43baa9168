// Stand-in for the DIF1 framework (the host program, not in this repository).
package model.interfaces;

/**
 * A DIF1 group.
 */
public class GroupData {

	private final String name;
	private final String externalId;

	public GroupData(String name, String externalId) {
		this.name = name;
		this.externalId = externalId;
	}

	public String getName() {
		return name;
	}

	public String getExternalId() {
		return externalId;
	}
}
