/*
 * Describes the two key attributes of UserdetailsId, userid and key, with schema, table, column,
 * mandatory flag, maximum size and Java type. createDefinitionsMap collects both into the
 * definitions map.
 */
package pt.bratevex.dif1.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class UserdetailsIdFieldAttributes extends AbstractBeanAttributesDefinition {


	public static DataSetAttributeDefinition key = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UserdetailsId.class, "key")
		.setDatabaseSchema("difpublic")
		.setDatabaseTable("userdetails")
		.setDatabaseId("key")
		.setMandatory(true)
		.setMaxSize(50)
		.setType(String.class)
    ;
	/**
	 * Typed Long with a maximum size of 19, the same column and size as the users attribute of
	 * Userdetails.
	 */
	public static DataSetAttributeDefinition userid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UserdetailsId.class, "userid")
		.setDatabaseSchema("difpublic")
		.setDatabaseTable("userdetails")
		.setDatabaseId("userid")
		.setMandatory(true)
		.setMaxSize(19)
		.setType(Long.class)
    ;


    /**
     * Returns null because the key has no descriptive field.
     */
    public static String getDescriptionField() {
        return null;
    }


    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitionsMap = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitionsMap.put(key.getName(), key);
        definitionsMap.put(userid.getName(), userid);
        return definitionsMap;
    }

}
