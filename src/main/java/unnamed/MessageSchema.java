/*
 * Implements eq4 over a vq5 schema, an sm1 registry and a stored p02 default instance. Field
 * writes go to lq4.c, and entry equality and hashing both use an entry's c field, so equal entries
 * always hash alike.
 */
package unnamed;

public final class MessageSchema implements eq4 {
    public final vq5 schema;
    public final sm1 registry;
    public final p02 instance;

    public MessageSchema(
            vq5 schema,
            sm1 registry,
            p02 defaultInstance) {
        this.schema = schema;
        // A null registry fails construction with a NullPointerException.
        registry.getClass();
        this.registry = registry;
        this.instance = defaultInstance;
    }

    @Override
    public void putField(Object obj, final Object value) {
        lq4.c(schema, obj, value);
    }

    @Override
    public void clearField(Object obj) {
        schema.getClass();
        p02 message = ((p02) obj);
        message.c.d = false;

        sm1 registry = this.registry;
        registry.getClass();
        Interpolator2.z(obj);
        throw null;
    }

    @Override
    public boolean containsField(Object obj) {
        sm1 registry = this.registry;
        registry.getClass();
        Interpolator2.z(obj);
        throw null;
    }

    @Override
    public p02 getDefaultInstance() {
        p02 entry = this.instance;
        // For a non-null stored instance the instanceof test holds, so the result is that
        // instance's f().
        return
                entry instanceof p02 ? (p02) entry.f() :
                        ((l02) entry.a(5)).a();
    }

    @Override
    public int hashEntry(p02 entry) {
        this.schema.getClass();
        // The hash comes from c alone, matching isEqualEntry.
        return entry.c.hashCode();
    }

    @Override
    public void mergeFrom(Object obj, dg0 input, qm1 extensionRegistry) {
        this.schema.getClass();
        vq5.a(obj);
        sm1 extensionRegistry2 = this.registry;
        extensionRegistry2.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public boolean isEqualEntry(p02 entry1, p02 entry2) {
        this.schema.getClass();
        if (!entry1.c.equals(entry2.c))
            return false;
        return true;
    }
}
