/*
 * One listener for three icon studio buttons. kind chooses what a click does, and any kind other
 * than 0 or 1 acts as add.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;

/** The icon studio's apply (0), save (1) and add (2) buttons. */
public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The launcher applies the pack of that name, as the theme settings do
                Intent apply = new Intent("apply_icon_pack");
                // setPackage keeps the broadcast inside this app's own package.
                apply.setPackage(activity.getPackageName());
                // The pack is named by the studio's current configName; a null name is sent as is.
                apply.putExtra("extra_icon_pack", activity.configName);
                activity.sendBroadcast(apply);
                break;
            case 1:
                activity.showSaveDialog("保存");
                break;
            default:
                // New icons in the icon_studio folder are read, then the studio offers to save
                activity.refreshIcons(true);
        }
    }
}
