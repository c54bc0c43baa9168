// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks;

public interface DIFUserInterface {

	boolean hasPermission(Short providerID, Short applicationID, Short mediaID, String serviceID, String stageID);
}
