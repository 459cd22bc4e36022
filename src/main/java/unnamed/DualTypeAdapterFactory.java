package unnamed;

/**
 * Hands out one shared adapter when the requested raw type is exactly either of two classes;
 * subclasses do not match.
 */
public final class DualTypeAdapterFactory implements TypeAdapterProvider {
    public final Class primaryType;
    public final Class secondaryType;
    public final JsonTypeAdapter typeAdapter;

    public DualTypeAdapterFactory(Class primaryType, Class secondaryType, JsonTypeAdapter typeAdapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.typeAdapter = typeAdapter;
    }

    @Override // TypeAdapterProvider
    public final JsonTypeAdapter create(JsonMapper mapper, TypeDescriptor type) {
        Class cls = type.getRawType();
        // Identity comparison: only these exact Class objects match.
        if (cls == this.primaryType || cls == this.secondaryType) {
            return this.typeAdapter;
        }
        // Null tells the caller this factory does not handle the type.
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.secondaryType.getName() + "+" + this.primaryType.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}
