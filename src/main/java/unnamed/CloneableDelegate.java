/*
 * Exposes its source through SourceProvider and implements clone by returning the base class's
 * copy().
 */
package unnamed;

public final class CloneableDelegate extends BaseDelegate implements SourceProvider {
   @Override
   public final DelegateSource getSource() {
      return this.source;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public CloneableDelegate(DelegateSource source) {
      super(source);
   }
}
