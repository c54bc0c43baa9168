// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The ids of the suites that must run before this one, comma separated.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SanityCheckDependency {

	String value();
}
