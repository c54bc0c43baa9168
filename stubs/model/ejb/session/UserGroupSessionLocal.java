// Stand-in for the DIF1 framework (the host program, not in this repository).
package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.FinderException;

import model.interfaces.GroupData;

/**
 * The local interface of the DIF1 users and groups session bean.
 */
public interface UserGroupSessionLocal {

	ArrayList<GroupData> getAllGroups() throws FinderException;
}
