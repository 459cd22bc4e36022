package unnamed;

/**
 * Property reference whose reflected form is itself.
 */
public final class ReflectiveFunctionRef extends PropertyRefBase implements ReadableProperty, PropertyRef {
    public ReflectiveFunctionRef(Class<?> cls, String str, String str2, int i) {
        super(CallableRefBase.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionHolder holder = ReflectionHolder.INSTANCE;
        holder.getClass();
        return this;
    }

    @Override
    public final Object get(Object obj) {
        // Reading the value always throws.
        throw null;
    }

    public void callReflected() {
        ((ReflectiveFunctionRef) getReflected()).callReflected();
    }

    @Override
    public final Object invoke(Object obj) {
        callReflected();
        // Always throws once the reflected call returns.
        throw null;
    }
}
