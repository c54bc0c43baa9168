// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.config;

/**
 * The host's configurations manager. This module only hands it on.
 */
public interface IConfigurations {
}
