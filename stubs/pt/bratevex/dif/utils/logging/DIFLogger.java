// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.utils.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import pt.bratevex.log.ILogWrapper;

/**
 * The framework's logger, handed on to java.util.logging.
 */
public class DIFLogger {

	private static final Logger LOGGER = Logger.getLogger("DIF");

	public static ILogWrapper getLogger() {
		return message -> LOGGER.log(Level.FINE, message);
	}
}
