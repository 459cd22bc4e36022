/*
 * Lets Gson use one shared TypeAdapter for exactly two classes. create compares the requested raw
 * type by identity with both classes, so subclasses and all other types get null, which makes Gson
 * fall through to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class DualTypeAdapterFactory implements TypeAdapterFactory {
    public final Class primaryType;
    public final Class secondaryType;
    public final TypeAdapter typeAdapter;

    public DualTypeAdapterFactory(Class primaryType, Class secondaryType, TypeAdapter typeAdapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.typeAdapter = typeAdapter;
    }

    @Override // TypeAdapterFactory
    public final TypeAdapter create(Gson mapper, TypeToken type) {
        Class cls = type.getRawType();
        if (cls == this.primaryType || cls == this.secondaryType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // The secondary type is listed before the primary, as in Factory[type=B+A,adapter=...].
        return "Factory[type=" + this.secondaryType.getName() + "+" + this.primaryType.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}
