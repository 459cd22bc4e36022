/*
 * Unbound Kotlin property reference over a declaring class, name, signature and flags, which
 * serves as its own reflected callable.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public final class ReflectiveFunctionRef extends PropertyReference1 implements KProperty1, KProperty {
    public ReflectiveFunctionRef(Class<?> cls, String str, String str2, int i) {
        // NO_RECEIVER leaves the reference unbound, so the receiver has to be passed in as the
        // argument.
        super(CallableReference.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionFactory holder = ReflectionFactoryHolder.factory;
        // The factory is only null-checked; this object is returned instead of one the factory
        // would build.
        holder.getClass();
        return this;
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }

    public void callReflected() {
        ((ReflectiveFunctionRef) getReflected()).callReflected();
    }

    @Override
    public final Object invoke(Object obj) {
        callReflected();
        throw null;
    }
}
