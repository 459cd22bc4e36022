/*
 * Kotlin property reference whose get and invoke both read the layout direction value of the
 * receiver, which must be an AccessibilityHostView or the cast fails. computeReflected only
 * null-checks the reflection factory and returns this object.
 */
package unnamed;

public final class LayoutDirectionReference extends kotlin.jvm.internal.PropertyReference0 implements kotlin.reflect.KProperty0 {
    public LayoutDirectionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        ReflectionFactoryHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        return ((AccessibilityHostView) this.receiver).getLayoutDirectionValue();
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
