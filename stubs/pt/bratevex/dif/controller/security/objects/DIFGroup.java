// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.controller.security.objects;

public class DIFGroup implements IDIFGroup {

	private final String id;
	private final String name;

	public DIFGroup(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
