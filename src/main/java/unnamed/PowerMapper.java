/*
 * Raises the value to the exponent after clamping negatives to 0; for example, exponent 2.2 sends
 * 0.5 to about 0.218.
 */
package unnamed;

public final class PowerMapper implements DoubleMapper {
    public final double exponent;

    public PowerMapper(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double toLinear(double value) {
        return Math.pow(value < 0.0 ? 0.0 : value, exponent);
    }
}
