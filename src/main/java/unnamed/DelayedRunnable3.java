/*
 * Reads the apply page's theme and records its package as the current theme. It then marks the
 * theme applied, broadcasts the change inside this app, tells ThemeManager, and finally shows
 * success on the page. Preferences and the flag change before anyone is told, so listeners already
 * see the new theme.
 */
package unnamed;

import android.content.Intent;

import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.ThemeApplyActivity;

/**
 * Applies the theme page's theme a moment after the click (kind 2): an installed theme package is
 * made the current theme and announced, as the built-in themes are, and the page reports success.
 * value is the theme's position in the list that opened the page.
 */
public final class DelayedRunnable3 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public DelayedRunnable3(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be a ThemeApplyActivity; any other object makes this cast throw
        // ClassCastException.
        ThemeApplyActivity activity = (ThemeApplyActivity) target;
        ThemeInfo theme = activity.theme;
        IconThemeBase.setThemePackageName(activity, theme.packageName);
        IconThemeBase.setPrefHadChangeTheme(activity);
        theme.applied = true;
        // The action is the app's own package name plus ".ACTION_APPLY_THEME", and setPackage
        // keeps delivery inside this app.
        Intent intent = new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
        intent.putExtra("EXTRA_THEME_NAME", theme.themeName);
        // The whole ThemeInfo travels as an extra, so it must be one of the Serializable or
        // Parcelable types that putExtra accepts.
        intent.putExtra("theme_data", theme);
        intent.putExtra("position", value);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        ThemeManager.instance.onThemeApplied(theme);
        activity.showApplySuccess();
    }
}
