/*
 * Immutable int wrapper compared by value; hashCode adds value * 31 to the constant
 * MathUtils.hashOf(2), so equal values hash equally.
 */
package unnamed;

public final class IntKey {

	public final int value;

	@Override
	public final boolean equals(Object other) {
		return this == other || (other instanceof IntKey) && ((IntKey) other).value == value;
	}

	@Override
	public final int hashCode() {
		return MathUtils.hashOf(2) + value * 31;
	}

	public IntKey(int value) {
		this.value = value;
	}
}
