/*
 * Kotlin no-argument function returning an untyped Object when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier extends Function0<Object> {
   Object invoke();
}
