package unnamed;

/**
 * A function with no arguments that produces one value on each call.
 */
public interface ValueSupplier extends FunctionBase {
   Object invoke();
}
