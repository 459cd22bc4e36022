/*
 * Writes each switch change straight to the adapter's preferences, under the key given at
 * construction.
 */
package unnamed;

import android.widget.CompoundButton;

/** Saves a sidebar card's switch under its key in "sidebar_pref". */
public final class SidebarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SidebarConfigAdapter adapter;
    public final String key;

    public SidebarSwitchListener(SidebarConfigAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply updates memory at once and writes to disk later; adapter.prefs is read again on
        // each change.
        adapter.prefs.edit().putBoolean(key, checked).apply();
    }
}
