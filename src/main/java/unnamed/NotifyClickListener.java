/*
 * Reads the tapped view as a CheckBox and writes its checked state to the default preferences
 * through apply, asynchronously. Attached to any other kind of view, the cast throws.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

/** The search page's check box for the search bar in the notifications: keeps the choice. */
public final class NotifyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit()
                .putBoolean("pref_enable_notification_toolbar", ((CheckBox) view).isChecked()).apply();
    }
}
