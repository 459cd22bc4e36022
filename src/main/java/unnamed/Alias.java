package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Gives the name, and optional alternative names, under which an element is known.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {

	/**
	 * the primary name
	 *
	 * @return the name of the annotated element
	 */
	String value();
/**
 * Extra names the element is also known by; empty when none are given.
 */
String[] alternate() default{};
}
