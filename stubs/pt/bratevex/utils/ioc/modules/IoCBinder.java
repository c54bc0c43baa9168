// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.utils.ioc.modules;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the bindings of the modules.
 */
public class IoCBinder {

	/**
	 * One binding of a type to its implementation, with an optional id.
	 */
	public static class Binding {

		private final Class<?> type;
		private final Class<?> implementation;
		private String id;
		private boolean singleton;
		private boolean override;

		Binding(Class<?> type, Class<?> implementation) {
			this.type = type;
			this.implementation = implementation;
		}

		public Binding withId(String id) {
			this.id = id;
			return this;
		}

		public Binding asSingleton() {
			this.singleton = true;
			return this;
		}

		/**
		 * This binding replaces another of the same type and id.
		 */
		public Binding override() {
			this.override = true;
			return this;
		}

		public Class<?> getType() {
			return type;
		}

		public Class<?> getImplementation() {
			return implementation;
		}

		public String getId() {
			return id;
		}

		public boolean isSingleton() {
			return singleton;
		}

		public boolean isOverride() {
			return override;
		}
	}

	private final List<Binding> bindings = new ArrayList<Binding>();

	public <T> Binding bind(Class<T> type, Class<? extends T> implementation) {
		Binding binding = new Binding(type, implementation);
		bindings.add(binding);
		return binding;
	}

	public List<Binding> getBindings() {
		return bindings;
	}
}
