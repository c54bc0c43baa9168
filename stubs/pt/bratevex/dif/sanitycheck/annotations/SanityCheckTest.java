// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.sanitycheck.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SanityCheckTest {

	/**
	 * The name the host reports; empty for the method's name.
	 */
	String name() default "";
}
