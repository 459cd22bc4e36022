/*
 * Supplier that returns the same object, fixed at construction, on every get call.
 */
package unnamed;

public final class ConstantSupplier implements java.util.function.Supplier {
    public final Object obj;

    public ConstantSupplier(final Object obj) {
        this.obj = obj;
    }

    @Override
    public Object get() {
        return this.obj;
    }
}
