// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.common;

/**
 * A bean whose attributes can be read and written by name.
 */
public interface IBeanAttributes {

	Object getAttribute(String attributeName);

	void setAttribute(String attributeName, Object attributeValue);

	String getAttributeAsString(String attributeName);

	void setAttributeFromString(String attributeName, String attributeValue);
}
