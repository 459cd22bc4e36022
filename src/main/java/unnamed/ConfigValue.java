/*
 * Value type that pairs two long settings with a flag set, and compares, hashes and prints by all
 * three fields.
 */
package unnamed;

import java.util.Set;

/**
 * 配置值：delta、最大允许延迟和标志集合
 */
public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ConfigValue) {
                ConfigValue that = (ConfigValue)o;
                // Sets compare by members, not by order; a null flags throws here.
                if (this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        // Each long folds to an int by XOR of its high and low halves, so 5L gives 5 and 1L << 32
        // gives 1.
        int h = (int)(delta ^ delta >>> 32);
        long maxDelay = this.maxAllowedDelay;
        // The result is ((fold(delta) ^ 1000003) * 1000003 ^ fold(maxAllowedDelay)) * 1000003 ^
        // flags.hashCode(), with int overflow wrapping.
        h = h ^ 1000003;
        h *= 1000003;
        return (h ^ (int)(maxDelay ^ maxDelay >>> 32)) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
