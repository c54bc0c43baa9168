// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ioc.modules;

/**
 * A module of bindings. The registry finds modules through java.util.ServiceLoader.
 */
public interface IIoCModule {

	void configure(IoCBinder binder);
}
