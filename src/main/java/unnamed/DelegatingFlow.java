/*
 * Adapts an InteractionDelegate to the WidgetHost and ValueSupplier2 interfaces by passing perform
 * calls straight to it and exposing its store field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingFlow implements WidgetHost, ValueSupplier2 {
   public final InteractionDelegate delegate;

   public DelegatingFlow(InteractionDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object perform(String testTag, Function1 interactions, zt0 cont) {
      return this.delegate.perform(testTag, interactions, cont);
   }

   @Override
   public final WidgetValue getStore() {
      return this.delegate.store;
   }
}
