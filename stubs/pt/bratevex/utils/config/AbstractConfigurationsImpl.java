// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.config;

public abstract class AbstractConfigurationsImpl implements IConfigurations {

	/**
	 * The prefix of the host's configuration keys; null unless the host sets it.
	 */
	public static String generalConfigurationPrefix = null;
}
