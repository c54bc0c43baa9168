// Stand-in for the DIF1 framework (the host program, not in this repository).
package tasks;

public class DIFContext {

	public static final String DIF1_USER_TEMPORARY_GROUPS = "dif1UserTemporaryGroups";
	public static final String DIF1_USER_GROUPS_EXCLUDE_TEMPORARILY = "dif1UserGroupsExcludeTemporarily";
}
