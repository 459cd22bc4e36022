/*
 * Turns a kind and a value into an angle in degrees: kind 0 returns the value as is, and any other
 * kind offsets the coordinate's angle by it and wraps the sum.
 */
package unnamed;

public final class AngleSource implements AngleSpec, Sourced {

    public final int kind;

    public final double value;

    public AngleSource(final int kind, final double value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final double computeAngle(final Coordinate coordinate) {
        switch (kind){
            case 0:
                return value;
            default:
                double angle = coordinate.angle + value;
                if (angle < 0) {
                    // For example, -30 becomes -30 % 360 + 360 = 330.
                    angle = angle % 360 + 360;
                } else if (angle >= 360) {
                    angle = angle % 360;
                }
                return angle;

        }
    }
}
