package unnamed;

/**
 * LayoutRunnable's kinds 1 and 2, carried here while LayoutRunnable stays out of the build (its
 * other kinds reach into the weather settings): the theme's wallpaper is set (kind 1 from its
 * resource, 2 from its file), so the apply screen shows the theme as applied. Point
 * ThemeApplyBackCallback back at {@code new LayoutRunnable(1 or 2, this)} once LayoutRunnable
 * compiles.
 */
public final class ThemeApplyRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ThemeApplyRefreshRunnable(int kind, ThemeApplyBackCallback callback) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public void run() {
        ThemeApplyBackCallback callback = (ThemeApplyBackCallback) this.target;
        callback.activity.refresh();
    }
}
