/*
 * Zero-argument lambda that fixes both the condition and the action when it is built, and returns
 * kotlin.Unit in either case.
 */
package unnamed;

/**
 * Just invoke action when condition is true.
 * Otherwise does nothing.
 */
public final class ConditionalInvoker extends kotlin.jvm.internal.Lambda<Object> implements ValueSupplier {
   public final boolean condition;
   public final ValueSupplier action;

   public ConditionalInvoker(boolean condition, ValueSupplier action) {
      super(0);
      this.condition = condition;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      if(this.condition) {
         // The action's own result is discarded.
         this.action.invoke();
      }

      return kotlin.Unit.INSTANCE;
   }
}
