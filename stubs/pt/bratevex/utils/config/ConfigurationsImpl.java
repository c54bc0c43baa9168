// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.config;

/**
 * The plain configurations manager that a host binds as IConfigurations.
 */
public class ConfigurationsImpl extends AbstractConfigurationsImpl {
}
