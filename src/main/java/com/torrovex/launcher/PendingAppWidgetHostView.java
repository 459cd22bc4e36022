/*
 * A host view that shows, instead of widget content, one centered white label over a
 * half-transparent black backdrop that fills the view. The label is built in applyState from a
 * string resource and the provider app's name; the constructor calls it once, and it can be called
 * again to refresh the name.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.oreo.R;

/**
 * Stands in the place of a widget whose provider is missing (its app is being installed, restored
 * or updated): a word that the widget waits for its app. The real widget replaces it once the
 * widget providers change and its provider is there again (Workspace$DeferredWidgetRefresh).
 */
public class PendingAppWidgetHostView extends LauncherAppWidgetHostView {
    private final LauncherAppWidgetInfo mInfo;
    private final TextView mLabel;

    public PendingAppWidgetHostView(Context context, LauncherAppWidgetInfo info) {
        super(context);
        mInfo = info;
        setTag(info);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextColor(Color.WHITE);
        // Black at about half alpha.
        mLabel.setBackgroundColor(0x80000000);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    /** Names the app the widget waits for, when it is known. */
    public void applyState() {
        CharSequence app = null;
        // The name has three cases: the app label when the package is installed, the raw package
        // name when the package manager does not know it, and an empty string when the widget has
        // no provider.
        if (mInfo.providerName != null) {
            PackageManager pm = getContext().getPackageManager();
            try {
                app = pm.getApplicationLabel(pm.getApplicationInfo(mInfo.providerName.getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                app = mInfo.providerName.getPackageName();
            }
        }
        mLabel.setText(getContext().getString(R.string.widget_pending_start, app == null ? "" : app));
    }
}
