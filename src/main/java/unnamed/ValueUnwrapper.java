package unnamed;

/**
 * Maps each value through dramerex.sh3.a.
 */
public final class ValueUnwrapper implements MappingFunction {
   @Override
   public final Object apply(Object value) {
      return dramerex.sh3.a(value);
   }
}
