/*
 * Cross-checks the groups read through the UserGroupSession EJB against the LDAP directory. Setup
 * loads every group into the groups field, and both tests iterate that list, so Setup must run
 * first. testEmptyExternalId names groups that have no external id. testGroups treats each
 * non-empty external id as a DN, looks it up as an LDAP group and names the groups whose lookup
 * fails.
 */
package pt.bratevex.dif.identity.ldap.sanitycheck;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.ejb.session.UserGroupSessionLocal;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;

import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.identity.ldap.IdentityManagerLDAPImpl;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckSetup;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

/**
 * 
 * 
 * Retrieve all the groups from the postgres database.
 * 1. - For each group check if has an external id,
 * 2. - if so then try to find the group in ldap by that external id as its DN.
 * 
 *
 */
@SanityCheckDependency(value="LDAPConfigurationsDIF1,LDAPConfigurationsDIF2")
public class CheckPostGresToLDAPMappings 
	extends AbstractSanityCheckTestSuite {

	/**
	 * Set by Setup and read by both tests; it stays null if Setup has not run or threw.
	 */
	ArrayList<GroupData> groups = null;

	private IdentityManagerLDAPImpl identityManagerImpl = new IdentityManagerLDAPImpl();
	
	@SanityCheckSetup
	public void Setup() throws SanityCheckException {

		UserGroupSessionLocal usrLocal = null;
		try {
			// Each EJB creation, naming or finder failure is wrapped in SanityCheckException, so
			// Setup either fills groups or throws.
			usrLocal = UserGroupSessionUtil.getLocalHome().create();
			groups = usrLocal.getAllGroups();
		} catch (CreateException e) {
			throw new SanityCheckException(e);
		} catch (NamingException e) {
			throw new SanityCheckException(e);
		} catch (FinderException e) {
			throw new SanityCheckException(e);
		}

	}
	
	@SanityCheckTest(name="emptyGroupExternalId")
	public TestResult testEmptyExternalId() {
		
		TestResult testResult = null;
		String errorMessage = "";

		// An empty list gives PASSED; each group lacking an external id adds its name, e.g. groups
		// "A" and "B" give "A, B".
		for (GroupData groupData : groups) 
			if(groupData.getExternalId() == null || "".equals(groupData.getExternalId()))
				errorMessage += groupData.getName() + ", ";
		
		if(!"".equals(errorMessage)){
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		} else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		
		return testResult;
	}
	
	@SanityCheckTest(name="groupPostgresToLdap")
	public TestResult testGroups() throws IdentityManagerException {
		
		TestResult testResult = null;
		String errorMessage = "";
		
		for (GroupData groupData : groups) {
			// Uses the opposite condition to testEmptyExternalId, so each group is checked by
			// exactly one of the two tests.
			if(groupData.getExternalId() != null && !"".equals(groupData.getExternalId()))
				try {
					// Only LDAPOperationException marks the group failed, and the loop continues;
					// an IdentityManagerException from getLDAPUtils() propagates and ends the
					// test.
					identityManagerImpl.getLDAPUtils().findGroupByDistinguishedName(groupData.getExternalId());
				} catch (LDAPOperationException e) {
					errorMessage += groupData.getName() + ", ";
					e.printStackTrace();
				}
		}
		
		if(!"".equals(errorMessage)){
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		} else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}

		return testResult;
		
	}
}
