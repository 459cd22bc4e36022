/*
 * Routes checked-state changes from compound buttons to one of several settings screens, chosen by
 * the integer type fixed at construction. Types 0, 2, 3 and 4 and the default branch write the new
 * state into the target fragment's config, then broadcast the change through SettingsNotifier with
 * the fragment's context. Type 1 hands the state to the dock background activity instead.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.torrovex.launcher.setting.dock.DockBgSettingActivity;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the switch branch; any value other than 0 to 4 falls to the default branch, which
     * treats target as a TargetFlagFragment.
     */
    public final int type;
    /**
     * Must be an instance of the class that the type's branch casts to, or onCheckedChanged throws
     * ClassCastException.
     */
    public final Object target;

    public CheckChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                DisplayModeFragment displayModeFragment = (DisplayModeFragment) target;
                // getClass() acts as a null check, throwing NullPointerException if the button is
                // null.
                buttonView.getClass();
                // Checked maps to display mode 1 and unchecked to 0.
                displayModeFragment.getConfig().setDisplaymode(isChecked ? 1 : 0);
                int status = MainActivity.status;
                // requireContext() makes a detached fragment fail here rather than reach the
                // notifier without a context.
                Context context = displayModeFragment.requireContext();
                context.getClass();
                SettingsNotifier.notifyChanged(context);
                return;
            case 1:
                // This branch sends no SettingsNotifier broadcast of its own; the activity's
                // static helper receives the state directly.
                DockBgSettingActivity.applyEnabledState((DockBgSettingActivity) target, isChecked);
                return;
            case 2:
                EnabledOptionFragment enabledOptionFragment = (EnabledOptionFragment) target;
                buttonView.getClass();
                enabledOptionFragment.getConfig().setEnabled(isChecked);
                int status2 = MainActivity.status;
                Context context2 = enabledOptionFragment.requireContext();
                context2.getClass();
                SettingsNotifier.notifyChanged(context2);
                return;
            case 3:
                ToggleOptionFragment toggleOptionFragment = (ToggleOptionFragment) target;
                buttonView.getClass();
                toggleOptionFragment.getConfig().setEnabled(isChecked);
                int status3 = MainActivity.status;
                Context context3 = toggleOptionFragment.requireContext();
                context3.getClass();
                SettingsNotifier.notifyChanged(context3);
                return;
            case 4:
                SwitchOptionFragment switchOptionFragment = (SwitchOptionFragment) target;
                buttonView.getClass();
                switchOptionFragment.getConfig().setEnabled(isChecked);
                int status4 = MainActivity.status;
                Context context4 = switchOptionFragment.requireContext();
                context4.getClass();
                SettingsNotifier.notifyChanged(context4);
                return;
            default:
                TargetFlagFragment targetFlagFragment = (TargetFlagFragment) target;
                buttonView.getClass();
                // Sets or clears the 0x100 flag of the target mask
                targetFlagFragment.getConfig().setTarget(isChecked ? targetFlagFragment.getConfig().getTarget() | 0x100 : targetFlagFragment.getConfig().getTarget() & ~0x100);
                int status5 = MainActivity.status;
                Context context5 = targetFlagFragment.requireContext();
                context5.getClass();
                SettingsNotifier.notifyChanged(context5);
                return;
        }
    }
}
