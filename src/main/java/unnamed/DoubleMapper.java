/*
 * Implementers write only toLinear; applyAsDouble passes straight to it, so any DoubleMapper
 * serves where a DoubleUnaryOperator is needed.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A colour space's transfer function from encoded to linear values; handed to ColorSpace.Rgb as a
 * DoubleUnaryOperator.
 */
public interface DoubleMapper extends DoubleUnaryOperator {
    double toLinear(double value);

    @Override
    default double applyAsDouble(double value) {
        return toLinear(value);
    }
}
