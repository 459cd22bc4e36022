/*
 * Adapts a Kotlin property reference that takes no arguments. computeReflected returns this object
 * itself, and invoke returns get(), which concrete subclasses supply. The constructor passes
 * receiver, owner, name, signature and flags straight to PropertyReference0.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveProperty extends PropertyReference0 implements KProperty0 {
    @Override // kotlin.jvm.internal.PropertyReference0
    public final KCallable computeReflected() {
        ReflectionFactoryHolder.factory.getClass();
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
