/*
 * Describes each Userdetails attribute for the dataset layer: its database schema, table, column,
 * whether it is mandatory, its maximum size and its Java type. The three definitions are static
 * and shared by all instances. createDefinitionsMap gathers them into one map keyed by attribute
 * name.
 */
package pt.bratevex.dif1.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class UserdetailsFieldAttributes extends AbstractBeanAttributesDefinition {


	/**
	 * The composite key, typed UserdetailsId; its own columns are described in
	 * UserdetailsIdFieldAttributes.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Userdetails.class, "id")
		.setDatabaseSchema("null")
		.setDatabaseTable("userdetails")
		.setDatabaseId("ID")
		.setMandatory(false)
		.setType(UserdetailsId.class)
    ;
	public static DataSetAttributeDefinition users = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Userdetails.class, "users")
		.setDatabaseSchema("difpublic")
		.setDatabaseTable("userdetails")
		.setDatabaseId("userid")
		.setMandatory(true)
		.setMaxSize(19)
		.setType(Users.class)
    ;
	public static DataSetAttributeDefinition value = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Userdetails.class, "value")
		.setDatabaseSchema("difpublic")
		.setDatabaseTable("userdetails")
		.setDatabaseId("value")
		.setMandatory(true)
		.setMaxSize(300)
		.setType(String.class)
    ;


    /**
     * No description field is defined, so Userdetails.getDescriptionField returns null.
     */
    public static String getDescriptionField() {
        return null;
    }


    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitionsMap = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitionsMap.put(id.getName(), id);
        definitionsMap.put(users.getName(), users);
        definitionsMap.put(value.getName(), value);
        return definitionsMap;
    }

}
