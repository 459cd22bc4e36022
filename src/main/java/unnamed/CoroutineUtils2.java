/*
 * One process-wide static flag, read and written with no synchronisation; readers see whatever
 * value was last written.
 */
package unnamed;

/**
 * The prime state that the store's lists read (LiveWallpaperAdapter shows the prime mark and sends
 * users without prime to the prime screen). KKStoreTabHostActivity sets it from the purchase that
 * the launcher's settings record (Themes.isPrimeUser) each time the store opens, and PrimeActivity
 * each time it records the store's purchases, so the store's open screens see a purchase at once.
 */
public final class CoroutineUtils2 {
    public static boolean isPrime;

    /**
     * The private constructor keeps the class from being instantiated elsewhere.
     */
    private CoroutineUtils2() {
    }
}
