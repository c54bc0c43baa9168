// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.common;

public class StringUtils {

	/**
	 * "Users" gives "users".
	 */
	public static String toLowerFirstChar(String text) {
		if (text == null || text.isEmpty())
			return text;
		return Character.toLowerCase(text.charAt(0)) + text.substring(1);
	}
}
