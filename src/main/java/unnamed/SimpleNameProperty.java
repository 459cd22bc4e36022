/*
 * A ReflectiveProperty whose value is the simple class name of its receiver, read on each get().
 */
package unnamed;

public final class SimpleNameProperty extends ReflectiveProperty {
   public SimpleNameProperty(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public Object get() {
      return this.receiver.getClass().getSimpleName();
   }
}
