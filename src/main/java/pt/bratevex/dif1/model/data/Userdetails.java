package pt.bratevex.dif1.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.utils.annotations.JSONIgnore;

/**
 * Bean with the composite key UserdetailsId (userid, key), a mandatory Users reference and a text
 * value.
 */
public class Userdetails extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Userdetails>{

	/**
	 * Stores the name of the session factory which the bean belongs to
	 */
	public static String SESSION_FACTORY_NAME = "DIF1";
	
	/**
	 * Table fields
	 */
	public static class Fields {
	
		public final static String VALUE = "value";
	
		public static List<String> values() {
			List<String> fieldList = new ArrayList<String>();
			fieldList.add(Fields.VALUE);
			return fieldList;
		}
	}
	
	/**
	 * Table fields field attributes.
	 */
	public static UserdetailsFieldAttributes FieldAttributes = new UserdetailsFieldAttributes();
	
	/**
	 * Gets the field attributes.
	 */
	@Override
	public UserdetailsFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	public class Relations extends AbstractRelations {
	
		public Relations(String currentPath) {
			super(Userdetails.this, currentPath);
		}
		
		public UserdetailsId.Relations id() {
			UserdetailsId ref = new UserdetailsId();
			return ref.new Relations(buildPath("id"));
		}
		
		public Users.Relations users() {
			Users ref = new Users();
			return ref.new Relations(buildPath("users"));
		}
		
		public String VALUE() {
			return buildPath(Fields.VALUE);
		}
	
	}
	
	/**
	 * Inner Relations objects need an enclosing instance; this one exists only for FK().
	 */
	private static Userdetails dummyObj = new Userdetails();
	
	/**
	 * Starts a relation path with a null current path.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	@Override
	public IDataSet<Userdetails> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Gets an hibernate dataSet for this class.
	 */
	public static IDataSet<Userdetails> getDataSetInstance() {
		return new HibernateDataSet<Userdetails>(Userdetails.class, HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	/**
	 * Names match ignoring case; an unknown name returns null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase (attributeName)) {
			return this.id;
		}
		if ("users".equalsIgnoreCase (attributeName)) {
			return this.users;
		}
		if ("value".equalsIgnoreCase (attributeName)) {
			return this.value;
		}
		return null;
	}

	@Override
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase (attributeName)) {
			this.id = (UserdetailsId)attributeValue;
		}
		if (attributeName != null && attributeName.startsWith("id.")) {
			if (this.id == null) {
				this.id = new UserdetailsId();
			}
			// Limit 2 keeps later dots in the remainder: "id.a.b" passes "a.b".
			this.id.setAttribute (attributeName.split("\\.",2)[1], attributeValue);		
		}
		if ("users".equalsIgnoreCase (attributeName)) {
			this.users = (Users)attributeValue;
		}
		if ("value".equalsIgnoreCase (attributeName)) {
			this.value = (String)attributeValue;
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
			for (String field : UserdetailsId.Fields.values()) {
				pkFieldList.add (field);
			}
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
		
		for (int field=0; field<Userdetails.getPKFieldList().size (); field++) {
			if (field != 0)
				fieldList.append(",");
			fieldList.append(Userdetails.getPKFieldList().get (field));
		}
		
		return fieldList.toString();
	}
	
	/**
	 * Returns the table descriptive field name
	 */
	public String getDescriptionField() {
		return UserdetailsFieldAttributes.getDescriptionField();		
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
		
		if ("id".equals(attributeName)) {
			StringBuffer idString = new StringBuffer();
			for (String field : UserdetailsId.Fields.values()) {
				if (idString.length()>0) 
					idString.append(':');
				idString.append(this.getId().getAttributeAsString(field));
			}
			return idString.toString();
		}
		// Returns null when there is no user, whereas plain fields return "" for null.
		if (attributeName.equalsIgnoreCase("Users.id") || attributeName.toLowerCase().startsWith("Users.id.".toLowerCase())) {
			if (this.users != null && this.users.getUserid() != null)
				return this.users.getUserid().toString ();
			else
				return null;
		} else {
			if (attributeName.contains(".")) {
		 		return getAttributeAsStringParseBeanPath(attributeName);
			} else {
				// Plain names return trimmed text, or "" when null.
				Object value = this.getAttribute(attributeName);
				if (value == null)
					return "";
				else
					return value.toString().trim();
			}
		}

	}
	
	private UserdetailsId id;
	private Users users;
	private String value;

	public Userdetails() {
	}

	public Userdetails(UserdetailsId id, Users users,String value) {
	   this.id = id;
	   this.users = users;
	   this.value = value;
	}
   
	public UserdetailsId getId() {
		return this.id;
	}
	
	
	/**
	 * Sets the bean attribute id.
	 * 
	 * @param id the id to set.
	 * 
	 * @return the bean instance.
	 */
	public Userdetails setId(UserdetailsId id) {
		this.id = id;
		return this;
	}
	public Users getUsers() {
		return this.users;
	}
	
	
	/**
	 * Sets the bean attribute users.
	 * 
	 * @param users the users to set.
	 * 
	 * @return the bean instance.
	 */
	public Userdetails setUsers(Users users) {
		this.users = users;
		return this;
	}
	public String getValue() {
		return this.value;
	}
	
	
	/**
	 * Sets the bean attribute value.
	 * 
	 * @param value the value to set.
	 * 
	 * @return the bean instance.
	 */
	public Userdetails setValue(String value) {
		this.value = value;
		return this;
	}

	/**
	 * Returns the PK of foreignKey field users.
	 */
	@JSONIgnore
	public Long getUsersId() {
		if (users == null) {
			return null;
		} else {
			return users.getUserid();
		}
	}
	
	/**
	 * Sets the foreignKey field users using the PK value.
	 * 
	 * @param id the PK value reference
	 */
	public Userdetails setUsersProxyFromId(Long id) {
		// -1 is treated like null and clears the reference. The proxy is not read from the
		// database until it is used.
		if (id != null && !id.equals (-1L)) {
			this.users = Users.getProxy (id);
		} else {
			this.users = null;
		}
		return this;
	}
	
	/**
	 * Sets the foreignKey field users using the PK value.
	 * 
	 * @param id the PK value reference
	 */
	public Userdetails setUsersInstanceFromId(Long id) {
		// -1 is treated like null and clears the reference. Unlike the proxy variant, this loads
		// the user now.
		if (id != null && !id.equals (-1L)) {
			this.users = Users.getInstance (id);
		} else {
			this.users = null;
		}
		return this;
	}
	
	/**
	 * Only value is listed; the key and the user are left out.
	 */
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(this.getClass().getName ()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		strBuffer.append(Userdetails.Fields.VALUE).append("='").append(getValue()).append("' ");
		strBuffer.append("]");
		return strBuffer.toString();
	}
	
	/**
	 * Compares the current instance with another Userdetails instance: equal when the ids (user
	 * and key) and the values are.
	 * 
	 * @param otherObject
	 * 
	 * @return true if equals
	 */
	public boolean equals(Userdetails otherObject) {
		return Objects.equals(this.getId(), otherObject.getId()) && Objects.equals(this.getValue(), otherObject.getValue());
	}
	
	/**
	 * Sets the attribute value as a string.
	 * 
	 * @param attributeName the attribute name.
	 * @param attributeValue the value has a string.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		
		if ("id".equals(attributeName)) {
			UserdetailsId newID = new UserdetailsId();
			String values[] = attributeValue.split(":");
			int count = 0;
			for (String field : UserdetailsId.Fields.values()) {
				newID.setAttributeFromString(field, values[count]);
				count ++;
			}
		    id = newID;
		} else if (attributeName != null && attributeName.startsWith("id.")) {
			if (this.id == null) {
				this.id = new UserdetailsId();
			}
			this.id.setAttributeFromString(attributeName.split("\\.",2)[1], attributeValue);		
		}
		if (Userdetails.Fields.VALUE.equalsIgnoreCase(attributeName)) {
			value = attributeValue;
		}
	}
	
	public Session getSession () {
		return HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME).getCurrentSession();
	}
	

	/**
	 * Loads an instance of this object using the session and PK.
	 * <i>Do not force the object to be loaded!</i>
	 * 
	 * @param session
	 * @param id the PK
	 */
	public static Userdetails getProxy(Session session, UserdetailsId id) {
		if (id == null)
			return null;
		return (Userdetails) session.load(Userdetails.class, id);
	}
	
	/**
	 * Loads an instance of this object using the current session and PK.
	 * <i>Do not force the object to be loaded!</i>
	 * 
	 * @param id the PK
	 */
	public static Userdetails getProxy(UserdetailsId id) {
		if (id == null)
			return null;
		Session localSession = HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME).getCurrentSession();
		
		// A transaction is begun only if none is active, and only that one is committed here. A
		// caller's transaction is left open.
		boolean transactionNotActive = !localSession.getTransaction().isActive();
		
		if (transactionNotActive) {
			localSession.beginTransaction();
		}
		Userdetails result = (Userdetails) localSession.load(Userdetails.class, id);
		if (transactionNotActive) {
			localSession.getTransaction().commit();
		}
		return result;
	}
	
	/**
	 * Loads an instance of this object using the session and PK.
	 * 
	 * @param session
	 * @param id the PK
	 */
	public static Userdetails getInstanceForSession(Session session, UserdetailsId id) {
		if (id == null)
			return null;
		return (Userdetails) session.get(Userdetails.class, id);
	}
	
	/**
	 * Loads an instance of this object using the current session and PK. 
	 * 
	 * @param id the PK
	 */
	public static Userdetails getInstance(UserdetailsId id) {
		if (id == null)
			return null;
		Session localSession = HibernateUtil.getSessionFactory (SESSION_FACTORY_NAME).getCurrentSession();
		
		boolean transactionNotActive = !localSession.getTransaction().isActive();
		
		if (transactionNotActive) {
			localSession.beginTransaction();
		}
		Userdetails result = (Userdetails) localSession.get(Userdetails.class, id);
		if (transactionNotActive) {
			localSession.getTransaction().commit();
		}
		return result;
	}
}
