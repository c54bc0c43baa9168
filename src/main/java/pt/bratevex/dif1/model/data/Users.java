/*
 * Maps a row of user data to a bean that other code can read and write by field name or through
 * typed getters and setters. Fields holds the nine column names, and the name-driven methods match
 * against them case-insensitively. Relations builds attribute paths, including paths across the
 * userdetailses link. Data access goes through the session factory named by SESSION_FACTORY_NAME:
 * getDataSetInstance wraps the class in a HibernateDataSet with the key list and
 * UsersFieldAttributes, and the static lookups fetch one user by userid. The key list is built
 * once and shared by every instance.
 */
package pt.bratevex.dif1.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

@SuppressWarnings("serial")
public class Users extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Users> {

    /**
     * Names used as keys by the string-based accessors; userdetailses is not among them, so
     * values() and any loop over it skip the relation.
     */
    public static class Fields {

		public static final String USERID = "userid";
		public static final String GROUPID = "groupid";
		public static final String LOGINNAME = "loginname";
		public static final String USERNAME = "username";
		public static final String PASSWORD = "password";
		public static final String INTERNAL = "internal";
		public static final String SUSPENSION = "suspension";
		public static final String EMAILADDRESS = "emailaddress";
		public static final String EXTERNALID = "externalid";


		/**
		 *
		 * @return List of String containing all the fields
		 */
		public static List<String> values() {
			// A new list is built on each call, in declaration order, so a caller may change it
			// without affecting others; equals walks this order.
			ArrayList<String> fieldList = new ArrayList<String>();
			fieldList.add(USERID);
			fieldList.add(GROUPID);
			fieldList.add(LOGINNAME);
			fieldList.add(USERNAME);
			fieldList.add(PASSWORD);
			fieldList.add(INTERNAL);
			fieldList.add(SUSPENSION);
			fieldList.add(EMAILADDRESS);
			fieldList.add(EXTERNALID);
			return fieldList;
		}
	}

	/**
	 * Looked up in HibernateUtil on each session or data-set request; it is a non-final static, so
	 * changing it redirects every later lookup.
	 */
	public static String SESSION_FACTORY_NAME = "DIF1";
	/**
	 * One definitions object shared by all instances and handed to every data set this class
	 * creates.
	 */
	public static UsersFieldAttributes FieldAttributes = new UsersFieldAttributes();

	@Override
	public UsersFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * An inner class, so each Relations is bound to the Users it was made from; FK() supplies a
	 * shared dummy instance for that.
	 */
	public class Relations extends AbstractRelations {
		public Relations(String currentPath) {
			super(Users.this, currentPath);
		}



		/**
		 * Creates a Userdetails only to serve as the outer instance for its Relations, which
		 * continues from this path with the userdetailses segment.
		 */
		public Userdetails.Relations userdetailses() {
			Userdetails ref = new Userdetails();
			return ref.new Relations(this.buildPath("userdetailses"));
		}

		public String USERID() {
			return this.buildPath("userid");
		}

		public String GROUPID() {
			return this.buildPath("groupid");
		}

		public String LOGINNAME() {
			return this.buildPath("loginname");
		}

		public String USERNAME() {
			return this.buildPath("username");
		}

		public String PASSWORD() {
			return this.buildPath("password");
		}

		public String INTERNAL() {
			return this.buildPath("internal");
		}

		public String SUSPENSION() {
			return this.buildPath("suspension");
		}

		public String EMAILADDRESS() {
			return this.buildPath("emailaddress");
		}

		public String EXTERNALID() {
			return this.buildPath("externalid");
		}
	}

	/**
	 * Holds no data; it exists so the static FK() can create the inner Relations class.
	 */
	private static Users dummyObj = new Users();

	/**
	 * Starts from a null current path; chain userdetailses() from here to reach the related bean's
	 * attribute paths.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

    @Override
	public IDataSet<Users> getDataSet() {
		return getDataSetInstance();
	}

    public static IDataSet<Users> getDataSetInstance() {
		// Creates a new data set on each call; the key string is "userid" because the key list has
		// one entry.
		return new HibernateDataSet<Users>(Users.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

    /**
     * Matches names case-insensitively, so "UserId" reads userid; an unknown name returns null,
     * the same result as a field whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.USERID.equalsIgnoreCase(attributeName))
			return userid;
		if (Fields.GROUPID.equalsIgnoreCase(attributeName))
			return groupid;
		if (Fields.LOGINNAME.equalsIgnoreCase(attributeName))
			return loginname;
		if (Fields.USERNAME.equalsIgnoreCase(attributeName))
			return username;
		if (Fields.PASSWORD.equalsIgnoreCase(attributeName))
			return password;
		if (Fields.INTERNAL.equalsIgnoreCase(attributeName))
			return internal;
		if (Fields.SUSPENSION.equalsIgnoreCase(attributeName))
			return suspension;
		if (Fields.EMAILADDRESS.equalsIgnoreCase(attributeName))
			return emailaddress;
		if (Fields.EXTERNALID.equalsIgnoreCase(attributeName))
			return externalid;


    	// The relation set can be read by name even though Fields leaves it out.
    	if ("userdetailses".equalsIgnoreCase(attributeName))
			return userdetailses;

		return null;
	}

	/**
	 * The cast must match the field type, for example a Long for userid, or a ClassCastException
	 * is raised; null clears the field, and an unknown name changes nothing.
	 */
	@SuppressWarnings("unchecked")
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.USERID.equalsIgnoreCase(attributeName))
			this.userid = (Long) attributeValue;
		if (Fields.GROUPID.equalsIgnoreCase(attributeName))
			this.groupid = (Long) attributeValue;
		if (Fields.LOGINNAME.equalsIgnoreCase(attributeName))
			this.loginname = (String) attributeValue;
		if (Fields.USERNAME.equalsIgnoreCase(attributeName))
			this.username = (String) attributeValue;
		if (Fields.PASSWORD.equalsIgnoreCase(attributeName))
			this.password = (String) attributeValue;
		if (Fields.INTERNAL.equalsIgnoreCase(attributeName))
			this.internal = (Boolean) attributeValue;
		if (Fields.SUSPENSION.equalsIgnoreCase(attributeName))
			this.suspension = (Boolean) attributeValue;
		if (Fields.EMAILADDRESS.equalsIgnoreCase(attributeName))
			this.emailaddress = (String) attributeValue;
		if (Fields.EXTERNALID.equalsIgnoreCase(attributeName))
			this.externalid = (String) attributeValue;
		if ("userdetailses".equalsIgnoreCase(attributeName))
			this.userdetailses =  (Set<Userdetails>) attributeValue;
	}

	private Long userid;
	private Long groupid;
	private String loginname;
	private String username;
	private String password;
	private Boolean internal;
	private Boolean suspension;
	private String emailaddress;
	private String externalid;
	/**
	 * Starts empty rather than null, but the full constructor and setUserdetailses store whatever
	 * set they are given, including null.
	 */
	private Set<Userdetails> userdetailses = new HashSet<Userdetails>(0);

    private static List<String> pkFieldList;

    /**
     * Built lazily on the first call under the class lock; the same list object is returned every
     * time, so adding to it changes the key for all callers.
     */
    public static synchronized List<String> getPKFieldList() {
    	if (pkFieldList == null) {
    		pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.USERID);
    	}
    	return pkFieldList;
    }

    public static String getPKFieldListAsString() {
    	// Joins the key names with commas and no spaces; keys userid and groupid would give
    	// "userid,groupid", and the current single key gives "userid".
    	StringBuffer pkFields = new StringBuffer();
    	for (int i = 0; i < Users.getPKFieldList().size(); i++) {
			if (i != 0) pkFields.append(",");
			pkFields.append(Users.getPKFieldList().get(i));
		}
    	return pkFields.toString();
    }

    public String getDescriptionField() {
    	return UsersFieldAttributes.getDescriptionField();
    }

	public List<String> getPKFields() {
		return Users.getPKFieldList();
	}

    public boolean isCompositePK() {
    	// False here, since the key list holds only userid.
    	return Users.getPKFieldList().size() > 1;
    }

    public String getAttributeAsString(String attributePath) {
    	// Dotted paths go to the inherited bean-path parser; a null path throws
    	// NullPointerException at this check.
    	if (attributePath.contains(".")) 
    		return this.getAttributeAsStringParseBeanPath(attributePath);

    	Object object = this.getAttribute(attributePath);
    	// Null becomes the empty string and other values are trimmed, so a username of " abc "
    	// comes back as "abc".
    	if (object == null)
    		return "";
    	return object.toString().trim();
    }

    public Users() {
    }

	/**
	 * Sets only the four fields the attribute definitions mark mandatory; password, internal,
	 * suspension, emailaddress and externalid stay null.
	 */
	public Users(Long userid, Long groupid, String loginname, String username) {
       this.userid = userid; 
       this.groupid = groupid; 
       this.loginname = loginname; 
       this.username = username; 

    }

    /** full constructor */
    public Users(Long userid, Long groupid, String loginname, String username, String password, Boolean internal, Boolean suspension, String emailaddress, String externalid, Set<Userdetails> userdetailses) {
       this.userid = userid;
       this.groupid = groupid;
       this.loginname = loginname;
       this.username = username;
       this.password = password;
       this.internal = internal;
       this.suspension = suspension;
       this.emailaddress = emailaddress;
       this.externalid = externalid;
       // Stores the given set reference as is, so a null argument replaces the empty default.
       this.userdetailses = userdetailses;
    }

	/**
	 * userid: PK Attribute
	 */
	public Long getUserid() {
		return this.userid;
	}

	/**
	 * Each setter returns this so calls can be chained.
	 */
	public Users setUserid(Long userid) {
		this.userid = userid;
		return this;
	}



	/**
	 * groupid
	 */
	public Long getGroupid() {
		return this.groupid;
	}

	public Users setGroupid(Long groupid) {
		this.groupid = groupid;
		return this;
	}



	/**
	 * loginname
	 */
	public String getLoginname() {
		return this.loginname;
	}

	public Users setLoginname(String loginname) {
		this.loginname = loginname;
		return this;
	}



	/**
	 * username
	 */
	public String getUsername() {
		return this.username;
	}

	public Users setUsername(String username) {
		this.username = username;
		return this;
	}



	/**
	 * password
	 */
	public String getPassword() {
		return this.password;
	}

	public Users setPassword(String password) {
		this.password = password;
		return this;
	}



	/**
	 * internal
	 */
	public Boolean getInternal() {
		return this.internal;
	}

	public Users setInternal(Boolean internal) {
		this.internal = internal;
		return this;
	}



	/**
	 * suspension
	 */
	public Boolean getSuspension() {
		return this.suspension;
	}

	public Users setSuspension(Boolean suspension) {
		this.suspension = suspension;
		return this;
	}



	/**
	 * emailaddress
	 */
	public String getEmailaddress() {
		return this.emailaddress;
	}

	public Users setEmailaddress(String emailaddress) {
		this.emailaddress = emailaddress;
		return this;
	}



	/**
	 * externalid
	 */
	public String getExternalid() {
		return this.externalid;
	}

	public Users setExternalid(String externalid) {
		this.externalid = externalid;
		return this;
	}


	public Set<Userdetails> getUserdetailses() {
		return this.userdetailses;
	}

	public Users setUserdetailses(Set<Userdetails> userdetailses) {
		this.userdetailses = userdetailses;
		return this;
	}




   @Override
   public String toString() {
		StringBuffer s = new StringBuffer();
		// Starts with the class name and the hex of hashCode(), then lists each Fields entry in
		// quotes; the relation set is left out.
		s.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		s.append(Fields.USERID).append("='").append(getUserid()).append("' ");	
		s.append(Fields.GROUPID).append("='").append(getGroupid()).append("' ");	
		s.append(Fields.LOGINNAME).append("='").append(getLoginname()).append("' ");	
		s.append(Fields.USERNAME).append("='").append(getUsername()).append("' ");	
		s.append(Fields.PASSWORD).append("='").append(getPassword()).append("' ");	
		s.append(Fields.INTERNAL).append("='").append(getInternal()).append("' ");	
		s.append(Fields.SUSPENSION).append("='").append(getSuspension()).append("' ");	
		s.append(Fields.EMAILADDRESS).append("='").append(getEmailaddress()).append("' ");	
		s.append(Fields.EXTERNALID).append("='").append(getExternalid()).append("' ");	
		s.append("]");
		return s.toString();
   }
   
   public boolean equals(Users other) {
		// Equal when every field that toString lists agrees; a null argument throws
		// NullPointerException.
		for (String field : Fields.values())
			if (!Objects.equals(this.getAttribute(field), other.getAttribute(field)))
				return false;
		return true;
   }


	/**
	 * The relation set cannot be set from a string, so userdetailses is ignored here.
	 */
	public void setAttributeFromString(String attributeName,
			String attributeValue) {
		// Null or empty strings clear the numeric and boolean fields; a non-numeric id such as
		// "12a" throws NumberFormatException from Long.valueOf.
		if (Fields.USERID.equalsIgnoreCase(attributeName))
			this.userid = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		if (Fields.GROUPID.equalsIgnoreCase(attributeName))
			this.groupid = attributeValue != null && !"".equals(attributeValue) ? Long.valueOf(attributeValue) : null;
		if (Fields.LOGINNAME.equalsIgnoreCase(attributeName))
			this.loginname = attributeValue;
		if (Fields.USERNAME.equalsIgnoreCase(attributeName))
			this.username = attributeValue;
		if (Fields.PASSWORD.equalsIgnoreCase(attributeName))
			this.password = attributeValue;
		// Boolean.valueOf yields true only for "true" in any letter case, so "yes" or "1" store
		// false.
		if (Fields.INTERNAL.equalsIgnoreCase(attributeName))
			this.internal = attributeValue != null && !"".equals(attributeValue) ? Boolean.valueOf(attributeValue) : null;
		if (Fields.SUSPENSION.equalsIgnoreCase(attributeName))
			this.suspension = attributeValue != null && !"".equals(attributeValue) ? Boolean.valueOf(attributeValue) : null;
		if (Fields.EMAILADDRESS.equalsIgnoreCase(attributeName))
			this.emailaddress = attributeValue;
		if (Fields.EXTERNALID.equalsIgnoreCase(attributeName))
			this.externalid = attributeValue;
	}


	public Session getSession() {
		// Returns the factory's current-context session; no transaction is started here.
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Uses Hibernate load, which may return an uninitialised proxy without querying; a missing row
	 * then fails only when the proxy is first accessed.
	 */
	public static Users getProxy(Session session, Long userid) {
		if (userid == null) return null;
		return (Users) session.load(Users.class, userid);
	}

	public static Users getProxy(Long userid) {
		if (userid == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Records whether a transaction is already open, so only a transaction started here is
		// committed and the caller's stays open.
		boolean isTransactionActive = session.getTransaction().isActive();
		if (!isTransactionActive) {
			session.beginTransaction();
		}
		Users result = (Users) session.load(Users.class, userid);
		if (!isTransactionActive)
			session.getTransaction().commit();
		return result;
	}

	public static Users getInstanceForSession(Session session, Long userid) {
		if (userid == null) return null;
		// Uses get, which queries right away and returns null when no row has this id, unlike the
		// proxy methods.
		return (Users) session.get(Users.class, userid);
	}

	/**
	 * Uses the same transaction handling as getProxy(Long), but returns a loaded object or null.
	 */
	public static Users getInstance(Long userid) {
		if (userid == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean isTransactionActive = session.getTransaction().isActive();
		if (!isTransactionActive) {
			session.beginTransaction();
		}
		Users result = (Users) session.get(Users.class, userid);
		if (!isTransactionActive)
			session.getTransaction().commit();
		return result;
	}
}
