/*
 * Kind picks the action on each click: 0 shows a dark help dialog whose one button only closes it,
 * 1 replaces the studio's decorations with an empty list and its config with a new one, and any
 * other kind closes the activity.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.oreo.R;

import java.util.ArrayList;

/** The icon studio's help (0), reset (1) and cancel (2) buttons. */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                new MaterialAlertDialogBuilder(activity, R.style.Lib_M3_Dark_Dialog)
                        .setTitle(R.string.studio_help)
                        .setMessage(R.string.studio_help_text)
                        .setNeutralButton("确定", null)
                        .show();
                break;
            case 1:
                // A fresh config under the same title; the observer hands it to the tabs
                IconConfig fresh = new IconConfig();
                // The fresh config carries the activity's current name as its title.
                fresh.setTitle(activity.configName);
                activity.decorationsFlow.setValue(new ArrayList<>());
                activity.configFlow.setValue(fresh);
                break;
            default:
                // Any kind other than 0 or 1, not only 2, finishes the activity.
                activity.finish();
        }
    }
}
