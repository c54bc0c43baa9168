// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.dem.annotations.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The channel a ChAL serves, such as "http".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Channel {

	String value();
}
