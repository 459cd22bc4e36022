/*
 * Immutable key that pairs a Resources.Theme with a resource id. Two keys are equal only when both
 * parts are equal, and the hash combines them, so it can key hash-based maps.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey2 {
    public final Resources.Theme theme;
    public final int resId;

    public ThemeKey2(Resources.Theme theme, int resId) {
        this.theme = theme;
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeKey2)) {
            return false;
        }
        ThemeKey2 key = (ThemeKey2) o;
        // Intrinsics.areEqual treats two null themes as equal.
        if (!Intrinsics.areEqual(theme, key.theme)) {
            return false;
        }
        return resId == key.resId;
    }

    @Override
    public final int hashCode() {
        // Example: theme hash 10 and resId 5 give 10 * 31 + 5 = 315.
        return theme.hashCode() * 31 + resId;
    }

    @Override
    public final String toString() {
        return MathUtils.appendAndClose(new StringBuilder("Key(theme=").append(theme).append(""), resId, ')');
    }
}
