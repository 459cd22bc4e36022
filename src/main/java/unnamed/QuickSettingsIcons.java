/*
 * Interface constants holding eight icon names, plus a flag set at interface initialization by a
 * method that builds and discards an empty list and returns true.
 */
package unnamed;

import java.util.ArrayList;

public interface QuickSettingsIcons {
    static final String[] ICON_NAMES = {"ic_wifi_signal_3", "ic_qs_bluetooth", "ic_qs_dnd", "ic_qs_flashlight", "ic_qs_auto_rotate", "ic_qs_battery_saver", "ic_signal_cellular_3_4_bar", "ic_battery_80_24dp"};
    static final boolean initialized = initialize();

    static boolean initialize() {
        new ArrayList();
        return true;
    }
}
