/*
 * Click handler that opens a source's settings screen by explicit component.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welrovan.auto.wallpaper.room.Source;

/** Kind 0: a source row's settings button opens the source's settings activity. */
public final class SourceSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Source source;

    public SourceSettingsClickListener(int kind, Fragment fragment, Source source) {
        this.kind = kind;
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless kind is 0, the source names a settings activity and the fragment is
        // attached.
        if (kind != 0 || source.settingsActivity == null || fragment.getContext() == null) {
            return;
        }
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            fragment.startActivity(new Intent().setComponent(source.settingsActivity));
        } catch (ActivityNotFoundException ignored) {
            // a source whose settings screen is gone keeps its row
        }
    }
}
