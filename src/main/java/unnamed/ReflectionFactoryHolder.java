/*
 * Keeps one shared Kotlin ReflectionFactory, created when this class loads, in a public field that
 * code outside Kotlin's own holder can reach.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the holder of the reflection factory that a property reference
 * (LayoutDirectionReference) checks before it hands itself out as its reflected callable. Kotlin's own holder,
 * kotlin.jvm.internal.Reflection, keeps its factory private.
 */
public final class ReflectionFactoryHolder {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionFactoryHolder() {
    }
}
