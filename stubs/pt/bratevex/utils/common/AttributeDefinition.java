// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.common;

/**
 * The description of one bean attribute and of its database column.
 */
public class AttributeDefinition {

	private final String name;
	private String databaseSchema;
	private String databaseTable;
	private String databaseId;
	private boolean mandatory;
	private int maxSize;
	private Class<?> type;

	public AttributeDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public AttributeDefinition setDatabaseSchema(String databaseSchema) {
		this.databaseSchema = databaseSchema;
		return this;
	}

	public AttributeDefinition setDatabaseTable(String databaseTable) {
		this.databaseTable = databaseTable;
		return this;
	}

	public AttributeDefinition setDatabaseId(String databaseId) {
		this.databaseId = databaseId;
		return this;
	}

	public AttributeDefinition setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
		return this;
	}

	public AttributeDefinition setMaxSize(int maxSize) {
		this.maxSize = maxSize;
		return this;
	}

	public AttributeDefinition setType(Class<?> type) {
		this.type = type;
		return this;
	}
}
