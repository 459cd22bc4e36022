/* Reaches SwitchCompat's package-private thumb position, as its own THUMB_POS property does: PropertyAccessor's
 * mode 7 is that property under a lost name. */
package androidx.appcompat.widget;

public final class SwitchThumbPosition {
    private SwitchThumbPosition() {
    }

    public static float get(SwitchCompat switchCompat) {
        return switchCompat.mThumbPosition;
    }

    public static void set(SwitchCompat switchCompat, float position) {
        switchCompat.setThumbPosition(position);
    }
}
