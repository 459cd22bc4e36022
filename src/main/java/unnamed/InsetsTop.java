/*
 * A static helper that always throws Kotlin's NoWhenBranchMatchedException; its private
 * constructor prevents instances.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The end of a Kotlin {@code when} over a sealed type that matched no branch. Not in the first
 * commit: written from WallpaperHelper2.getMimeType.
 */
public final class InsetsTop {
    private InsetsTop() {
    }

    public static void onUnmatchedCase() {
        throw new NoWhenBranchMatchedException();
    }
}
