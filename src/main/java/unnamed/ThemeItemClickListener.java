package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A latest-theme cell's click opens the download screen with the ThemeInfo as "theme_data" (as
 * MultiActionClickListener case 2 does for the grid; the latest list holds only themes not yet
 * downloaded). The download screen is named by its class name while it stays out of the build.
 */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeLatestAdapter adapter;
    public final ThemeInfo info;
    public final int position;

    public ThemeItemClickListener(ThemeLatestAdapter adapter, ThemeInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, "com.welrovan.theme.store.ThemeDownloadActivity");
        intent.putExtra("theme_data", info);
        DeviceFlags.startActivitySafely(activity, intent);
    }
}
