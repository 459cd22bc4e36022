/*
 * Creates instances by reflectively invoking a static allocator method with the requested class
 * and the stored flags. It first asks ConstructorChecks whether the class may be instantiated: a
 * null answer means yes, and any other answer is a reason that goes into the assertion message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public final int flags;
    public final Method allocatorMethod;

    public ReflectiveAllocator(int flags, Method allocatorMethod) {
        this.allocatorMethod = allocatorMethod;
        this.flags = flags;
    }

    @Override
    public final Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
        final String allow = ConstructorChecks.checkInstantiable(type);
        if (allow == null) {
            Object[] args = new Object[]{type, this.flags};
            // The receiver is null because the method is static; flags is boxed into the argument
            // array.
            return allocatorMethod.invoke(null, args);
        }
        AssertionHelper.throwAssertion("UnsafeAllocator is used for non-instantiable type: " + allow);
        // Reached only if throwAssertion returns.
        return null;
    }
}
