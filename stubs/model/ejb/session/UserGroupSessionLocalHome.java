// Stand-in for the DIF1 framework (the host program, not in this repository).
package model.ejb.session;

import javax.ejb.CreateException;

public interface UserGroupSessionLocalHome {

	UserGroupSessionLocal create() throws CreateException;
}
