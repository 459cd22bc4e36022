/*
 * Reads and writes a named field on any presenter object by reflection. The lookup starts at the
 * object's own class and walks up through its superclasses. Any reflective failure comes back as
 * an IllegalStateException.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads and writes fields of AppCompat's ActionMenuPresenter, which AppCompat keeps package-private,
 * for the overflow step that DispatchRunnable5 case 0 carries. Not in the first commit.
 */
public final class ActionMenuPresenters {
    private ActionMenuPresenters() {
    }

    private static Field field(Object presenter, String name) throws NoSuchFieldException {
        // The first class that declares the name wins, so a subclass field hides a same-named
        // field further up.
        for (Class<?> c = presenter.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Looked for in the superclass next.
            }
        }
        // Reached only when no class in the chain up to Object declares the name.
        throw new NoSuchFieldException(name);
    }

    public static Object get(Object presenter, String name) {
        try {
            return field(presenter, name).get(presenter);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked, so callers need no try block but a renamed field fails at run
            // time.
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object presenter, String name, Object value) {
        try {
            field(presenter, name).set(presenter, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
