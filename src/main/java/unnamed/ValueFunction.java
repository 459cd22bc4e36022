/*
 * Expression function that takes exactly one argument and adds it unchanged to the results.
 * INSTANCE is a shared instance of kind 0.
 */
package unnamed;

public final class ValueFunction extends FunctionDefinition {

   public static final ValueFunction INSTANCE = new ValueFunction(0, 1, 1);

   public ValueFunction(int kind, int minArgs, int maxArgs) {
      super(kind, minArgs, maxArgs);
   }

   @Override
   public final void evaluate(ArgumentList arguments, ColorPickerTask dataParser, EvaluationSource dataSource, ResultCollector resultCollector) {
      // An argument that is not an ExpressionValue makes this cast throw ClassCastException.
      ExpressionValue value = (ExpressionValue)arguments.get(0);
      resultCollector.results.add(value);
   }

   @Override
   public final String argumentName(int index) {
      // Only index 0 is named here; other indexes get the superclass name.
      return index == 0 ? "value" : super.argumentName(index);
   }
}
