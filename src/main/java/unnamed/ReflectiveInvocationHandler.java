/*
 * Proxy handler that forwards each call to a target object, resolving the called method's
 * declaring class by name in the target's class loader. Exceptions thrown by the target propagate
 * unwrapped; other reflection failures are logged and yield null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
  public final Object target;

  @Override
  public final boolean equals(Object object) {
    if (object == null) {
      return false;
    }

    if (object instanceof ReflectiveInvocationHandler) {
      // Another handler is equal when its target is equal; any other object is compared with the
      // target directly, so a handler equals its own target.
      return target.equals(((ReflectiveInvocationHandler) object).target);
    }

    return target.equals(object);
  }

  @Override
  public final int hashCode() {
    return target.hashCode();
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    final Object target = this.target;
    final ClassLoader targetClassLoader = target.getClass().getClassLoader();
    try {
      // Call the same method on the target, resolved through the target's class loader.
      final Class<?> realDelegate =
          Class.forName(method.getDeclaringClass().getName(), true, targetClassLoader);
      final Method realMethod =
          realDelegate.getDeclaredMethod(method.getName(), method.getParameterTypes());
      return realMethod.invoke(target, args);
    } catch (InvocationTargetException ite) {
      // Exception from the "real" method.
      throw ite.getTargetException();
    } catch (ReflectiveOperationException roe) {
      Logger2.logError("Reflection failed for method ", method, roe);
      // Covers a missing or inaccessible class or method; the proxy caller receives null.
      return null;
    }
  }

  public ReflectiveInvocationHandler(Object target) {
    this.target = target;
  }
}
