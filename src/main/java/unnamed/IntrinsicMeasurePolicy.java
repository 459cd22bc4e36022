/*
 * Wraps an IntrinsicMeasurable and measures it to a fixed size taken from its intrinsic
 * measurements instead of a real layout pass. heightDirection chooses which side comes from the
 * intrinsics, and widthDirection chooses whether the max or the min intrinsic is used. The other
 * side takes the constraint's maximum. Every intrinsic query and getParentData is forwarded
 * unchanged, and kind only selects the last argument passed to ConstraintsResult.
 */
package unnamed;

public final class IntrinsicMeasurePolicy implements IntrinsicMeasurable {
    public final IntrinsicMeasurable measurable;
    public final int heightDirection;
    public final int widthDirection;
    /**
     * 0 gives ConstraintsResult a last argument of 0, and any other value gives 1.
     */
    public final int kind;

    public IntrinsicMeasurePolicy(IntrinsicMeasurable intrinsicMeasurable, int widthDirection, int heightDirection, int kind) {
        this.kind = kind;
        this.measurable = intrinsicMeasurable;
        this.widthDirection = widthDirection;
        this.heightDirection = heightDirection;
    }

    @Override
    public final SizeAwareLayout measure(long constraints) {
        SizeAwareLayout constraintsResult;
        switch (this.kind) {
            case 0:
                // With heightDirection 1 the width is intrinsic, asked at the maximum height. For
                // example, widthDirection 2 and a bounded max height of 400 give width
                // maxIntrinsicWidth(400) and height 400. Any other widthDirection uses
                // minIntrinsicWidth instead.
                if (this.heightDirection == 1) {
                    int width = this.widthDirection == 2 ? this.measurable.maxIntrinsicWidth(ConstraintsUtil.getMaxHeight(constraints)) : this.measurable.minIntrinsicWidth(ConstraintsUtil.getMaxHeight(constraints));
                    // An unbounded height falls back to 32767.
                    int height = ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.getMaxHeight(constraints) : 32767;
                    constraintsResult = new ConstraintsResult(width, height, 0);
                } else {
                    int height = this.widthDirection == 2 ? this.measurable.maxIntrinsicHeight(ConstraintsUtil.getMaxWidth(constraints)) : this.measurable.minIntrinsicHeight(ConstraintsUtil.getMaxWidth(constraints));
                    int width = ConstraintsUtil.hasBoundedWidth(constraints) ? ConstraintsUtil.getMaxWidth(constraints) : 32767;
                    constraintsResult = new ConstraintsResult(width, height, 0);
                }
                return constraintsResult;
            // Same sizing as case 0; only the third ConstraintsResult argument differs, 1 instead
            // of 0.
            default:
                if (this.heightDirection == 1) {
                    int width = this.widthDirection == 2 ? this.measurable.maxIntrinsicWidth(ConstraintsUtil.getMaxHeight(constraints)) : this.measurable.minIntrinsicWidth(ConstraintsUtil.getMaxHeight(constraints));
                    int height = ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.getMaxHeight(constraints) : 32767;
                    constraintsResult = new ConstraintsResult(width, height, 1);
                } else {
                    int height = this.widthDirection == 2 ? this.measurable.maxIntrinsicHeight(ConstraintsUtil.getMaxWidth(constraints)) : this.measurable.minIntrinsicHeight(ConstraintsUtil.getMaxWidth(constraints));
                    int width = ConstraintsUtil.hasBoundedWidth(constraints) ? ConstraintsUtil.getMaxWidth(constraints) : 32767;
                    constraintsResult = new ConstraintsResult(width, height, 1);
                }
                return constraintsResult;
        }
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        switch (this.kind) {
            case 0:
                return this.measurable.maxIntrinsicHeight(i);
            default:
                return this.measurable.maxIntrinsicHeight(i);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        switch (this.kind) {
            case 0:
                return this.measurable.maxIntrinsicWidth(i);
            default:
                return this.measurable.maxIntrinsicWidth(i);
        }
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        switch (this.kind) {
            case 0:
                return this.measurable.minIntrinsicHeight(i);
            default:
                return this.measurable.minIntrinsicHeight(i);
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        switch (this.kind) {
            case 0:
                return this.measurable.minIntrinsicWidth(i);
            default:
                return this.measurable.minIntrinsicWidth(i);
        }
    }

    @Override
    public final Object getParentData() {
        switch (this.kind) {
            case 0:
                return this.measurable.getParentData();
            default:
                return this.measurable.getParentData();
        }
    }
}
