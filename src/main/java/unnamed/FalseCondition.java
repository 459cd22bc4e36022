package unnamed;

/**
 * A condition that never holds.
 */
public final class FalseCondition implements BooleanCondition {
	/**
	 * Always returns false.
	 *
	 * @return false
	 */
	@Override
	public final boolean evaluate() {
		return false;
	}
}
