// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.ioc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Scopes;
import com.google.inject.binder.ScopedBindingBuilder;
import com.google.inject.name.Names;

import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * The registry of implementations, built once from every module that java.util.ServiceLoader finds.
 * Guice builds an implementation when it is asked for, through its @Inject constructor: one instance
 * of a singleton binding, a new one each time otherwise.
 */
public class DIFIoCRegistry {

	private static DIFIoCRegistry registry;

	private final Injector injector;

	private DIFIoCRegistry(final Iterable<IoCBinder.Binding> bindings) {
		injector = Guice.createInjector(new AbstractModule() {

			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			protected void configure() {
				for (IoCBinder.Binding binding : bindings) {
					ScopedBindingBuilder builder = bind((Key) key(binding.getType(), binding.getId())).to(
							binding.getImplementation());
					if (binding.isSingleton())
						builder.in(Scopes.SINGLETON);
				}
			}
		});
	}

	public static synchronized DIFIoCRegistry getRegistry() {
		if (registry == null) {
			IoCBinder binder = new IoCBinder();
			for (IIoCModule module : ServiceLoader.load(IIoCModule.class))
				module.configure(binder);

			// One binding for each type and id: an override() binding replaces the other
			Map<Key<?>, IoCBinder.Binding> bindings = new LinkedHashMap<Key<?>, IoCBinder.Binding>();
			for (IoCBinder.Binding binding : binder.getBindings()) {
				Key<?> key = key(binding.getType(), binding.getId());
				if (binding.isOverride() || !bindings.containsKey(key))
					bindings.put(key, binding);
			}
			registry = new DIFIoCRegistry(bindings.values());
		}
		return registry;
	}

	private static Key<?> key(Class<?> type, String id) {
		return id == null ? Key.get(type) : Key.get(type, Names.named(id));
	}

	public <T> T getImplementation(Class<T> type) {
		return getImplementation(type, null);
	}

	@SuppressWarnings("unchecked")
	public <T> T getImplementation(Class<T> type, String id) {
		return (T) injector.getInstance(key(type, id));
	}
}
