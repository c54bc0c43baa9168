/*
 * Describes each persisted column of Users by schema, table, column id, whether it is mandatory,
 * maximum size and Java type. The nine definitions are static and built once at class load through
 * chained setters, each cast back to DataSetAttributeDefinition. createDefinitionsMap gathers them
 * under their names for the inherited lookup. Users creates one shared instance and passes it into
 * every HibernateDataSet it builds.
 */
package pt.bratevex.dif1.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class UsersFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Optional, with a size of up to 100; of the nine definitions, only userid, groupid, loginname
	 * and username are mandatory.
	 */
	public static DataSetAttributeDefinition emailaddress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "emailaddress").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("emailaddress").setMandatory(false).setMaxSize(100).setType(String.class);
	/**
	 * Integer.MAX_VALUE is the largest int, so this definition's size bound is set to its maximum.
	 */
	public static DataSetAttributeDefinition externalid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "externalid").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("externalid").setMandatory(false).setMaxSize(Integer.MAX_VALUE).setType(String.class);
	public static DataSetAttributeDefinition groupid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "groupid").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("groupid").setMandatory(true).setMaxSize(5).setType(Long.class);
	public static DataSetAttributeDefinition internal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "internal").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("internal").setMandatory(false).setMaxSize(1).setType(Boolean.class);
	public static DataSetAttributeDefinition loginname = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "loginname").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("loginname").setMandatory(true).setMaxSize(50).setType(String.class);
	public static DataSetAttributeDefinition password = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "password").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("password").setMandatory(false).setMaxSize(50).setType(String.class);
	public static DataSetAttributeDefinition suspension = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "suspension").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("suspension").setMandatory(false).setMaxSize(1).setType(Boolean.class);
	public static DataSetAttributeDefinition userid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "userid").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("userid").setMandatory(true).setMaxSize(19).setType(Long.class);
	public static DataSetAttributeDefinition username = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Users.class, "username").setDatabaseSchema("difpublic").setDatabaseTable("users").setDatabaseId("username").setMandatory(true).setMaxSize(200).setType(String.class);

	/**
	 * Returns null, so Users.getDescriptionField also yields null and no field is named as the
	 * description.
	 */
	public static String getDescriptionField() {
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(emailaddress.getName(), emailaddress);
		map.put(externalid.getName(), externalid);
		map.put(groupid.getName(), groupid);
		map.put(internal.getName(), internal);
		map.put(loginname.getName(), loginname);
		map.put(password.getName(), password);
		map.put(suspension.getName(), suspension);
		map.put(userid.getName(), userid);
		map.put(username.getName(), username);
		return map;
	}
}
