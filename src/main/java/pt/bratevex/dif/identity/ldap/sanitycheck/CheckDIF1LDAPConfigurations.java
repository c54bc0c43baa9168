/*
 * Checks the LDAP settings held in two places: the static LDAPConfigurations class (labelled DIF1
 * in messages) and the LDAPConfigurations object returned by IdentityManagerLDAPImpl's LDAP
 * utilities (labelled DIF2). It then probes the directory itself. Each @SanityCheckTest method
 * builds its own TestResult. The first two flag null or empty settings, the third compares paired
 * settings across the two sources, and the rest open a connection or look up configured DNs and
 * mapped groups. Each test gathers all of its failures into one comma-separated message instead of
 * stopping at the first.
 */
package pt.bratevex.dif.identity.ldap.sanitycheck;

import java.util.Map;

import javax.naming.NamingException;

import modules.identitymanager.implementation.util.LDAPConfigurations;
import modules.identitymanager.implementation.util.LDAPUtils;

import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.identity.ldap.IdentityManagerLDAPImpl;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

/**
 * 
 * First we compare the attributes existing in the DIF1 LDAPConfigurations file with the one in the DIF2.
 * After, we check if all the attributes of DIF1 have the same value as DIF2 attributes 
 * 
 *
 */
@SanityCheckDependency(value="LDAPConfigurationsDIF2")
public class CheckDIF1LDAPConfigurations 
	extends AbstractSanityCheckTestSuite {

	/**
	 * One instance serves tests 2 through 8 for reaching the DIF2 configuration and directory;
	 * test1 and test4 use only the static DIF1 classes.
	 */
	private IdentityManagerLDAPImpl identityManagerImpl = new IdentityManagerLDAPImpl();

	@SanityCheckTest
	public TestResult test1LdapAttributesDIF1() {
		
		TestResult testResult = null;
		// Each missing setting appends its key followed by ", ", so the string stays empty exactly
		// when every check passes.
		String errorMessage = "";		
		
		// A setting counts as missing when its getter returns null or the empty string; a value of
		// only spaces passes.
		if(LDAPConfigurations.getUsersBaseDN() == null || "".equals(LDAPConfigurations.getUsersBaseDN())) 
			errorMessage += "USERS_BASE_DN, ";
		
		if(LDAPConfigurations.getPasswordAcces() == null || "".equals(LDAPConfigurations.getPasswordAcces())) 
			errorMessage += "PASSWORD_ACCESS, ";

		if(LDAPConfigurations.getPort() == null || "".equals(LDAPConfigurations.getPort())) 
			errorMessage += "HOST_PORT, ";

		if(LDAPConfigurations.getReadOnly() == null || "".equals(LDAPConfigurations.getReadOnly()))
			errorMessage += "READ_ONLY, ";

		if(LDAPConfigurations.getBulkParameterAttribute() == null || "".equals(LDAPConfigurations.getBulkParameterAttribute())) 
			errorMessage += "BULKPARAMETER, ";
		
		if(LDAPConfigurations.getBaseDN() == null || "".equals(LDAPConfigurations.getBaseDN())) 
			errorMessage += "BASE_DN, ";
		
		if(LDAPConfigurations.getGroupsBaseDN() == null || "".equals(LDAPConfigurations.getGroupsBaseDN())) 
			errorMessage += "GROUPS_BASE_DN, ";
		
		if(LDAPConfigurations.getDNAccess() == null || "".equals(LDAPConfigurations.getDNAccess())) 
			errorMessage += "DN_ACCESS, ";
		
		if(LDAPConfigurations.getSSLPort() == null || "".equals(LDAPConfigurations.getSSLPort())) 
			errorMessage += "HOST_SSL_PORT, ";
		
		if(LDAPConfigurations.getAccessGroupDN() == null || "".equals(LDAPConfigurations.getAccessGroupDN())) 
			errorMessage += "DN_ACCESS_GROUP_DN, ";
		
		if(LDAPConfigurations.getHostName() == null || "".equals(LDAPConfigurations.getHostName())) 
			errorMessage += "HOST_NAME, ";

		if(!"".equals(errorMessage)){
			// Drops the ", " left by the last append, e.g. "PASSWORD_ACCESS, HOST_NAME, " becomes
			// "PASSWORD_ACCESS, HOST_NAME".
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		} else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		
		return testResult;
	}
	

	@SanityCheckTest
	public TestResult test2LdapAtttributesDIF2() throws IdentityManagerException, ConfigurationException {

		TestResult testResult = null;
		String errorMessage = "";
		
		// Fetched through the LDAP utilities on each call; an IdentityManagerException or
		// ConfigurationException here is not caught and leaves the method instead of producing a
		// FAILED result.
		pt.bratevex.utils.ldap.LDAPConfigurations dif2LdapConfigurations = 
				identityManagerImpl.getLDAPUtils().getConfigurations();
		
		// Same null-or-empty rule as test1, applied to the DIF2 getters and reported under DIF2
		// field names.
		if(dif2LdapConfigurations.getBaseSearchDN() == null || "".equals(dif2LdapConfigurations.getBaseSearchDN())) 
			errorMessage += "BaseSearchDN, ";
		
		if(dif2LdapConfigurations.getBaseUserDN() == null || "".equals(dif2LdapConfigurations.getBaseUserDN())) 
			errorMessage += "BaseUserDN, ";
		
		if(dif2LdapConfigurations.getBulkParametersAttributeName() == null || "".equals(dif2LdapConfigurations.getBulkParametersAttributeName())) 
			errorMessage += "ParametersAttributeName, ";
		
		if(dif2LdapConfigurations.getDefaultGroupDN() == null || "".equals(dif2LdapConfigurations.getDefaultGroupDN())) 
			errorMessage += "DefaultGroupDN, ";
		
		if(dif2LdapConfigurations.getDefaultProfileDN() == null || "".equals(dif2LdapConfigurations.getDefaultProfileDN())) 
			errorMessage += "DefaultProfileDN, ";
		
		if(dif2LdapConfigurations.getHostName() == null || "".equals(dif2LdapConfigurations.getHostName())) 
			errorMessage += "HostName, ";
		
		if(dif2LdapConfigurations.getPassword() == null || "".equals(dif2LdapConfigurations.getPassword())) 
			errorMessage += "Password, ";

		if(dif2LdapConfigurations.getPort() == null || "".equals(dif2LdapConfigurations.getPort())) 
			errorMessage += "Port, ";
		
		if(dif2LdapConfigurations.getSSLPort() == null || "".equals(dif2LdapConfigurations.getSSLPort())) 
			errorMessage += "SSLPort, ";
		
		if(dif2LdapConfigurations.getUserDN() == null || "".equals(dif2LdapConfigurations.getUserDN())) 
			errorMessage += "UserDN, ";
		
		if(!"".equals(errorMessage)){
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		} else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		
		return testResult;
	}

	@SanityCheckTest
	public TestResult test3LdapAttributesDIF2VersusDIF1() throws IdentityManagerException, ConfigurationException {

		TestResult testResult = null;
		String errorMessage = "";
		
		pt.bratevex.utils.ldap.LDAPConfigurations dif2LdapConfigurations = 
				identityManagerImpl.getLDAPUtils().getConfigurations();
		
		// A pair is compared only when both sides are non-null, so a setting missing on either
		// side is left to test1 or test2 to report; an empty string against a non-empty one still
		// counts as a mismatch, and the comparison is case-sensitive.
		if(LDAPConfigurations.getUsersBaseDN() != null && dif2LdapConfigurations.getBaseUserDN() != null)
			if(!LDAPConfigurations.getUsersBaseDN().equals(dif2LdapConfigurations.getBaseUserDN())) 
				errorMessage += "DIF1:USERS_BASE_DN <> DIF2:BaseUserDN, ";
		
		if(LDAPConfigurations.getPasswordAcces() != null && dif2LdapConfigurations.getPassword() != null)
			if(!LDAPConfigurations.getPasswordAcces().equals(dif2LdapConfigurations.getPassword())) 
				errorMessage += "DIF1:PASSWORD_ACCESS <> DIF2:Password, ";

		if(LDAPConfigurations.getPort() != null && dif2LdapConfigurations.getPort() != null)
			if(!LDAPConfigurations.getPort().equals(dif2LdapConfigurations.getPort())) 
				errorMessage += "DIF1:HOST_PORT <> DIF2:Port, ";

		if(LDAPConfigurations.getBulkParameterAttribute() != null && 
				dif2LdapConfigurations.getBulkParametersAttributeName() != null)
			if(!LDAPConfigurations.getBulkParameterAttribute().equals(dif2LdapConfigurations.getBulkParametersAttributeName())) 
				errorMessage += "DIF1:BULKPARAMETER <> DIF2:BulkParametersAttributeName, ";
		
		if(LDAPConfigurations.getBaseDN() != null && dif2LdapConfigurations.getBaseSearchDN() != null)
			if(!LDAPConfigurations.getBaseDN().equals(dif2LdapConfigurations.getBaseSearchDN())) 
				errorMessage += "DIF1:BASE_DN <> DIF2:BaseSearchDN, ";

		if(LDAPConfigurations.getDNAccess() != null && dif2LdapConfigurations.getUserDN() != null)
			if(!LDAPConfigurations.getDNAccess().equals(dif2LdapConfigurations.getUserDN())) 
				errorMessage += "DIF1:DN_ACCESS <> DIF2:UserDN, ";

		if(LDAPConfigurations.getSSLPort() != null && dif2LdapConfigurations.getSSLPort() != null)
			if(!LDAPConfigurations.getSSLPort().equals(dif2LdapConfigurations.getSSLPort())) 
				errorMessage += "DIF1:HOST_SSL_PORT <> DIF2:SSLPort, ";
		
		// DIF1's access group DN is paired with DIF2's default profile DN; DIF1's GROUPS_BASE_DN
		// and DIF2's DefaultGroupDN take part in no comparison.
		if(LDAPConfigurations.getAccessGroupDN() != null && dif2LdapConfigurations.getDefaultProfileDN() != null)
			if(!LDAPConfigurations.getAccessGroupDN().equals(dif2LdapConfigurations.getDefaultProfileDN())) 
				errorMessage += "DIF1:DN_ACCESS_GROUP_DN <> DIF2:DefaultProfileDN, ";
		
		if(LDAPConfigurations.getHostName() != null && dif2LdapConfigurations.getHostName() != null)
			if(!LDAPConfigurations.getHostName().equals(dif2LdapConfigurations.getHostName())) 
				errorMessage += "DIF1:HOST_NAME <> DIF2:HostName, ";
		
		// Only the DIF1 side is null-checked here; DIF1's text is lowercased and the DIF2 value is
		// turned into text by concatenation, so a DIF1 value of "TRUE" matches a DIF2 value that
		// prints as "true".
		if(LDAPConfigurations.getReadOnly() != null)
			if(!LDAPConfigurations.getReadOnly().toLowerCase().equals(dif2LdapConfigurations.getReadOnly()+"")) 
				errorMessage += "DIF1:READ_ONLY <> DIF2:ReadOnly, ";

		// Same join-and-trim of the collected mismatches as in the earlier tests.
		if(!"".equals(errorMessage)){
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		} else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		
		return testResult;
	}
	
	@SanityCheckTest(name="testLdapDIF1Connection")
	public TestResult test4LdapDIF1Connection() {
		
		TestResult testResult;
		
		try {
			// Passing means only that a directory context was obtained without a NamingException
			// being thrown.
			LDAPUtils.getDirContext();
			testResult = new TestResult(ExecutionResult.PASSED);
		} catch (NamingException e) {
			testResult = new TestResult(ExecutionResult.FAILED);
			// The exception text and its cause are concatenated with no separator to form the
			// result's message.
			testResult.setErrorMessage(e.getMessage() + e.getCause());
		}
		
		return testResult;
	}
	
	@SanityCheckTest(name="testLdapDIF2Connection")
	public TestResult test5LdapDIF2Connection() throws IdentityManagerException, ConfigurationException {

		TestResult testResult;
		
		try {
			// The configured UserDN serves as a probe entry. Only LDAPOperationException becomes
			// FAILED; errors from getLDAPUtils() or getConfigurations() propagate to the caller.
			identityManagerImpl.getLDAPUtils().findUserByDistinguishedName(
					identityManagerImpl.getLDAPUtils().getConfigurations().getUserDN());
			testResult = new TestResult(ExecutionResult.PASSED);
		} catch (LDAPOperationException e) {
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage() + e.getCause());
		}
		
		return testResult;
	}
	
	@SanityCheckTest
	public TestResult test6LdapDefaultGroupDN() throws IdentityManagerException, ConfigurationException {
		
		TestResult testResult;
		
		try {
			// Looks up the configured default group DN as a group entry; an LDAPOperationException
			// yields FAILED with the exception text.
			identityManagerImpl.getLDAPUtils().findGroupByDistinguishedName(
					identityManagerImpl.getLDAPUtils().getConfigurations().getDefaultGroupDN());
			testResult = new TestResult(ExecutionResult.PASSED);
		} catch (LDAPOperationException e) {
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage() + e.getCause());
		}
		
		return testResult;
	}
	
	@SanityCheckTest
	public TestResult test7LdapDefaultprofileDN() throws IdentityManagerException, ConfigurationException {
		
		TestResult testResult;
		
		try {
			// Same probe as test6, but for the default profile DN, which is also looked up as a
			// group entry.
			identityManagerImpl.getLDAPUtils().findGroupByDistinguishedName(
					identityManagerImpl.getLDAPUtils().getConfigurations().getDefaultProfileDN());
			testResult = new TestResult(ExecutionResult.PASSED);
		} catch (LDAPOperationException e) {
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage() + e.getCause());
		}

		return testResult;
	}

	@SanityCheckTest
	public TestResult test8LdapDIF2GroupMappings() throws IdentityManagerException, ConfigurationException {
		
		TestResult testResult = null;
		String errorMessage = "";
		
		// Keys are what the failure message reports; values are the group identifiers that get
		// looked up.
		Map<String, String> groupMappings = identityManagerImpl.getLDAPUtils().getConfigurations().getGroupMappings();
		
		for(Map.Entry<String, String> entry: groupMappings.entrySet()){
			// Entries with a null or empty value are skipped rather than counted as failures, so
			// an empty map, or one with only blank values, passes.
			if(entry.getValue() != null && !"".equals(entry.getValue()))
				try {
					// An IdentityManagerException from the lookup records the mapping's key, and
					// the loop goes on with the next entry, so one message lists every unresolved
					// mapping.
					identityManagerImpl.getGroup(entry.getValue());
				} catch (IdentityManagerException e) {
					errorMessage += entry.getKey() + ", ";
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
