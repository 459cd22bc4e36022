package unnamed;

/** Reports of the house-ad network (zmob) about its recommended apps. */
public final class FloatPairs {
    private FloatPairs() {
    }

    /** An impression of the recommended app with this id; the ad network's report is not rebuilt (no ad service here). */
    public static void onItemShown(String id) {
    }

    /** A click on the recommended app of this package; the ad network's report is not rebuilt (no ad service here). */
    public static void recordClick(String packageName) {
    }
}
