/*
 * Map key pairing a reflective method with an index, making the method accessible as soon as the
 * key is created.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int index, Method method) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality uses only the index and the method name, so overloads sharing a name and index
        // count as equal.
        return obj instanceof MethodKey && this.index == ((MethodKey) obj).index && this.method.getName().equals(((MethodKey) obj).method.getName());
    }

    @Override
    public final int hashCode() {
        // Example: index 2 gives the name's hash plus 62.
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
