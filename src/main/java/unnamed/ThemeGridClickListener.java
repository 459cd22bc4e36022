/*
 * Click handler for a theme grid cell: a theme that still needs downloading opens
 * ThemeDownloadActivity with the whole ThemeInfo in the "theme_data" extra, and any other theme is
 * opened by its package through DimenUtils.openTheme. The holder must be a ThemeGridAdapter and
 * the data a ThemeInfo, since both are cast on every click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

/**
 * MultiActionClickListener's kind 2 (the first commit's TimePickerListener), carried here while
 * MultiActionClickListener stays out of the build (its kind 4 and its default reach into appcompat's
 * and fragment's package-private internals; kinds 1 and 3 lack the search screen's classes): a theme grid cell opens the download screen, or the
 * installed theme. Point ThemeGridAdapter back at {@code new MultiActionClickListener(2, this, themeInfo)}
 * once MultiActionClickListener compiles.
 */
public final class ThemeGridClickListener implements View.OnClickListener {
    public final Object data;
    public final Object holder;

    public ThemeGridClickListener(ThemeGridAdapter holder, ThemeInfo data) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
                Activity context2 = ((ThemeGridAdapter) holder).activity;
                ThemeInfo theme = (ThemeInfo) data;
                // Themes that need download open the download screen with the ThemeInfo as the
                // "theme_data" extra; the others open by package.
                if (theme.needDownload) {
                    Intent intent = new Intent(context2, ThemeDownloadActivity.class);
                    // ThemeInfo is Serializable, so it travels in the intent as a copy, and its
                    // transient thumbnail and theme source fields arrive null on the other screen.
                    intent.putExtra("theme_data", theme);
                    context2.startActivity(intent);
                } else {
                    DimenUtils.openTheme(context2, theme.themePackage);
                }
    }
}
