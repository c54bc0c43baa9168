package pt.bratevex.dif1.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 * Composite key. The order in Fields.values() fixes the order of ':'-joined key strings.
 */
public class UserdetailsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UserdetailsId>{

	/**
	 * Stores the name of the session factory which the bean belongs to
	 */
	public static String SESSION_FACTORY_NAME = "DIF1";
	
	/**
	 * Table fields
	 */
	public static class Fields {
	
		public final static String USERID = "userid";
		public final static String KEY = "key";
	
		/**
		 * Order matters: "5:lang" is read as userid 5, then key "lang".
		 */
		public static List<String> values() {
			List<String> fieldList = new ArrayList<String>();
			fieldList.add(Fields.USERID);
			fieldList.add(Fields.KEY);
			return fieldList;
		}
	}
	
	/**
	 * Table fields field attributes.
	 */
	public static UserdetailsIdFieldAttributes FieldAttributes = new UserdetailsIdFieldAttributes();
	
	/**
	 * Gets the field attributes.
	 */
	@Override
	public UserdetailsIdFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	public class Relations extends AbstractRelations {
	
		public Relations(String currentPath) {
			super(UserdetailsId.this, currentPath);
		}
		
		public String USERID() {
			return buildPath(Fields.USERID);
		}
		
		public String KEY() {
			return buildPath(Fields.KEY);
		}
	
	}
	
	private static UserdetailsId dummyObj = new UserdetailsId();
	
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	@Override
	public IDataSet<UserdetailsId> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Gets an hibernate dataSet for this class.
	 */
	public static IDataSet<UserdetailsId> getDataSetInstance() {
		return new HibernateDataSet<UserdetailsId>(UserdetailsId.class, HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("userid".equalsIgnoreCase (attributeName)) {
			return this.userid;
		}
		if ("key".equalsIgnoreCase (attributeName)) {
			return this.key;
		}
		return null;
	}

	@Override
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("userid".equalsIgnoreCase (attributeName)) {
			this.userid = (Long)attributeValue;
		}
		if ("key".equalsIgnoreCase (attributeName)) {
			this.key = (String)attributeValue;
		}
	}
		

	private static List<String> pkFieldList;
	
	/**
	 * Gets the PK field list.
	 * 
	 * @return the PK filed in a List<String>
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
		}
		return pkFieldList;
	}
	
	/**
	 * Gets the PK field list has a String.
	 * 
	 * @return the PK field list has a String
	 */
	public static String getPKFieldListAsString() {
		
		StringBuffer fieldList = new StringBuffer();
		
		for (int field=0; field<UserdetailsId.getPKFieldList().size (); field++) {
			if (field != 0)
				fieldList.append(",");
			fieldList.append(UserdetailsId.getPKFieldList().get (field));
		}
		
		return fieldList.toString();
	}
	
	/**
	 * Returns the table descriptive field name
	 */
	public String getDescriptionField() {
		return UserdetailsIdFieldAttributes.getDescriptionField();		
	}

	/**
	 * Returns the PK field list
	 */
	public List<String> getPKFields() {
		return getPKFieldList();
	}
	
	/**
	 * Returns if the bean has a composite PK
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}
	
	/**
	 * Gets an attribute value as a String.
	 * 
	 * @param attributeName the attribute name.
	 * 
	 * @return the attribute value has a String.
	 */
	public String getAttributeAsString(String attributeName) {
		
		// Dotted names are resolved as bean paths; other names give trimmed text, or "" for null.
		if (attributeName.contains(".")) {
	 		return getAttributeAsStringParseBeanPath(attributeName);
		} else {
			Object value = this.getAttribute(attributeName);
			if (value == null)
				return "";
			else
				return value.toString().trim();
		}

	}
	
	private Long userid;
	private String key;

	public UserdetailsId() {
	}

	public UserdetailsId(Long userid,String key) {
	   this.userid = userid;
	   this.key = key;
	}
   
	public Long getUserid() {
		return this.userid;
	}
	
	
	/**
	 * Sets the bean attribute userid.
	 * 
	 * @param userid the userid to set.
	 * 
	 * @return the bean instance.
	 */
	public UserdetailsId setUserid(Long userid) {
		this.userid = userid;
		return this;
	}
	public String getKey() {
		return this.key;
	}
	
	
	/**
	 * Sets the bean attribute key.
	 * 
	 * @param key the key to set.
	 * 
	 * @return the bean instance.
	 */
	public UserdetailsId setKey(String key) {
		this.key = key;
		return this;
	}
	
	/**
	 * Builds the id as the ':'-separated values of its fields.
	 */
	public String getIdAsString() {
		StringBuffer value = new StringBuffer();
		for (String field : Fields.values()) {
			if (value.length()>0) 
				value.append(':');
			value.append(this.getAttributeAsString(field));
		}
		return value.toString();
	}
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(this.getClass().getName ()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		strBuffer.append(UserdetailsId.Fields.USERID).append("='").append(getUserid()).append("' ");
		strBuffer.append(UserdetailsId.Fields.KEY).append("='").append(getKey()).append("' ");
		strBuffer.append("]");
		return strBuffer.toString();
	}
	
	/**
	 * Compares the current instance with another UserdetailsId instance. 
	 * 
	 * @param otherObject
	 * 
	 * @return true if equals
	 */
	public boolean equals(UserdetailsId otherObject) {
		return this.toString().equals(otherObject.toString());
	}
	
	/**
	 * Sets the attribute value as a string.
	 * 
	 * @param attributeName the attribute name.
	 * @param attributeValue the value has a string.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		
		if (UserdetailsId.Fields.USERID.equalsIgnoreCase(attributeName)) {
			userid = (attributeValue==null || "".equals(attributeValue) ? null:  Long.valueOf(attributeValue));
		}
		if (UserdetailsId.Fields.KEY.equalsIgnoreCase(attributeName)) {
			key = attributeValue;
		}
	}
	
	/**
	 * Two keys are equal when both fields are equal, and a null matches only a null. This agrees
	 * with hashCode.
	 */
	public boolean equals(Object other) {
	     if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof UserdetailsId) ) return false;
		 UserdetailsId castOther = (UserdetailsId) other; 
		 
		 // == is true only for the same object or both null; other values are compared with
		 // equals.
		 return ( (this.getUserid()==castOther.getUserid()) || ( this.getUserid()!=null && castOther.getUserid()!=null && this.getUserid().equals(castOther.getUserid()) ) )
 && ( (this.getKey()==castOther.getKey()) || ( this.getKey()!=null && castOther.getKey()!=null && this.getKey().equals(castOther.getKey()) ) );
   }
   
   /**
    * Example: with both fields null, 37 * (37 * 17 + 0) + 0 = 23273.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getUserid() == null ? 0 : this.getUserid().hashCode() );
         result = 37 * result + ( getKey() == null ? 0 : this.getKey().hashCode() );
         return result;
   }
	public Session getSession () {
		return HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME).getCurrentSession();
	}
	

}
