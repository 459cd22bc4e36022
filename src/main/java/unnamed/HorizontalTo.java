/*
 * A value holding a horizontal offset, passing 3 to BitFlagsBase. Equality and hashing both follow
 * the float's bits, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

public final class HorizontalTo extends BitFlagsBase {

	public final float offsetX;

	public HorizontalTo(float offsetX) {
		super(3);
		this.offsetX = offsetX;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HorizontalTo)) {
			return false;
		}
		final HorizontalTo that = (HorizontalTo) other;
		return Float.compare(offsetX, that.offsetX) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(offsetX);
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.appendAndFinish(new StringBuilder("HorizontalTo(x="), offsetX, ')');
	}
}
