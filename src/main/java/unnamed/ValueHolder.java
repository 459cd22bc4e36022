/*
 * Holds a value with a mode and a callback. filter keeps this holder when the predicate accepts
 * the value. Otherwise it returns a RejectedValue carrying the value, message, callback and mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueHolder extends CoroutineUtils {
   public final Object value;
   public final int mode;
   public final ValueLogger callback;

   public ValueHolder(Object value, int mode, ValueLogger callback) {
      // A null value throws NullPointerException here.
      value.getClass();
      if (mode == 0) {
         // Mode 0 is refused, because throw null raises a NullPointerException.
         throw null;
      } else {
         this.value = value;
         this.mode = mode;
         this.callback = callback;
      }
   }

   @Override
   public final CoroutineUtils filter(String message, Function1 predicate) {
      Object value = this.value;
      return (CoroutineUtils)((Boolean)predicate.invoke(value)
         ? this
         : new RejectedValue(value, message, this.callback, this.mode));
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
