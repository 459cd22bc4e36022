/*
 * Abstract holder that fixes a context and a class at construction for subclasses to read; it adds
 * no behaviour of its own.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the base of ContextClassWrapper: a context with a class.
 */
public abstract class ContextClassBase {
    public final android.content.Context context;
    public final Class cls;

    public ContextClassBase(android.content.Context context, Class cls) {
        this.context = context;
        this.cls = cls;
    }
}
