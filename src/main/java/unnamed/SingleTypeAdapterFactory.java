/*
 * Adapter factory that serves a single type key. It returns null for any other requested type and
 * otherwise builds a TreeBackedAdapter over the stored source, passing itself in.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final AdapterSource gson;
    public final boolean matchRawType;
    public final TypeKey typeToken;

    public SingleTypeAdapterFactory(AdapterSource adapterSource, TypeKey typeKey, boolean matchRawType) {
        this.gson = adapterSource;
        this.typeToken = typeKey;
        this.matchRawType = matchRawType;
    }

    @Override // unnamed.AdapterFactory
    public final JsonTypeAdapter create(q42 gson2, TypeKey type) {
        TypeKey expected = this.typeToken;
        boolean equals = expected.equals(type);
        boolean mismatch = false;
        // With matchRawType set, a request also matches when the expected type equals the
        // request's raw type; e.g. an expected List matches a request for List<String>.
        if (!(equals || (this.matchRawType && expected.getType() == type.getRawType()))) {
            mismatch = true;
        }
        if (mismatch) {
            return null;
        }
        return new TreeBackedAdapter(this.gson, gson2, type, this, true);
    }
}
