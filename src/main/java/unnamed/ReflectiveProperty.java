package unnamed;

/**
 * Property reference whose invoke just reads the property value and which reports itself as its
 * reflected element.
 */
public abstract class ReflectiveProperty extends BoundPropertyRef implements PropertyAccessor {
    @Override // unnamed.BoundPropertyRef
    public final ReflectedElement computeReflected() {
        ReflectionBridge.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
