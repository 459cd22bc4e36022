/*
 * Every ConstantKey equals every other, and hashCode mixes only constants, reading no instance
 * state.
 */
package unnamed;

public final class ConstantKey {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConstantKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return ((MathUtils.hashOf(1) + 1221152) * 31 + 1231) * 31 + 1231;
    }
}
