package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;

/**
 * A latest-theme cell's click opens the download screen with the ThemeInfo as "theme_data" (as
 * MultiActionClickListener case 2 does for the grid; the latest list holds only themes not yet
 * downloaded).
 */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeLatestAdapter adapter;
    public final ThemeGridAdapter2 gridAdapter;
    public final ThemeInfo info;
    public final int position;

    public ThemeItemClickListener(ThemeLatestAdapter adapter, ThemeInfo info, int position) {
        this.adapter = adapter;
        this.gridAdapter = null;
        this.info = info;
        this.position = position;
    }

    /** A theme of the mine page's grid: its click opens the theme's apply screen. */
    public ThemeItemClickListener(ThemeGridAdapter2 gridAdapter, ThemeInfo info, int position) {
        this.adapter = null;
        this.gridAdapter = gridAdapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (gridAdapter != null) {
            Context context = ThemeGridAdapter2.getContext(gridAdapter);
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, ThemeApplyActivity.class);
            intent.putExtra("theme_data", info);
            intent.putExtra("position", position);
            // An icon-only tile hands on the colour it shows behind the icon.
            Integer color = (Integer) ThemeGridAdapter2.getLogoBgColors(gridAdapter).get(info.packageName);
            if (color != null) {
                intent.putExtra("theme_icon_bg_color", color.intValue());
            }
            DeviceFlags.startActivitySafely(context, intent);
            return;
        }
        Activity activity = adapter.activity;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ThemeDownloadActivity.class);
        intent.putExtra("theme_data", info);
        DeviceFlags.startActivitySafely(activity, intent);
    }
}
