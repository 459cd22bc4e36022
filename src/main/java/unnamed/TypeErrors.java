/*
 * invalidType always throws a JsonIOException whose message is the prefix followed by
 * type.toString(); it never returns.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.Type;

/** Gson's errors for a type it cannot construct. */
public final class TypeErrors {
    private TypeErrors() {
    }

    public static void invalidType(Type type, String prefix) {
        throw new JsonIOException(prefix + type.toString());
    }
}
