/*
 * Looks up a no-argument method declared on TextView itself and makes it callable even when
 * private; an absent name throws NoSuchMethodException to the caller.
 */
package unnamed;

import android.widget.TextView;
import java.lang.reflect.Method;

/** Finds a TextView method by name for ReflectiveTextLayout (made accessible; throws when absent). Not in the first commit. */
public final class LayoutReflection {
    public static Method findMethod(String name) throws NoSuchMethodException {
        Method method = TextView.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method;
    }
}
