/*
 * ActionNode that runs an Action taken from the context.
 */
package unnamed;

public final class DefaultActionNode extends ActionNode {
   public static final DefaultActionNode DEFAULT = new DefaultActionNode(0, 0, 3);

   /**
    * Uses only context, whose target must be an Action or the cast throws.
    */
   @Override
   public final void execute(NodeApplier paint, ColorPickerTask context, SlotEditor monitor, RememberTracker exceptionCollector) {
      ((Action)context.getTarget()).perform();
   }

   public DefaultActionNode(int role, int kind, int theme) {
      super(role, kind, theme);
   }
}
