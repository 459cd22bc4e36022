package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Attaches a description text to an element; readable at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {

    /**
     * The description.
     */
    String value() default "";
}
