/*
 * Adds nothing to BaseWrapper except passing the source to it.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
   public DelegatingWrapper(WrapperSource source) {
      super(source);
   }
}
