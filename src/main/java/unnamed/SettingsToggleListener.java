/*
 * Applies a switch change to the fragment's edit item and then saves editor preferences. kind
 * selects the property: 0 for enabled, 1 for fill color, and any other value for bit 0 of target.
 * Each case saves right after its change.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditFragment fragment;

    public SettingsToggleListener(EditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        EditFragment editFragment = this.fragment;
        switch (i) {
            case 0:
                editFragment.getEditItem().setEnabled(z);
                int state = MainActivity.state;
                Context mainActivity = editFragment.requireContext();
                EditorPrefs.save(mainActivity);
                return;
            case 1:
                editFragment.getEditItem().setFillColor(z);
                int state2 = MainActivity.state;
                Context mainActivity2 = editFragment.requireContext();
                EditorPrefs.save(mainActivity2);
                return;
            default:
                // Only bit 0 changes: target 6 becomes 7 when checked, and 7 becomes 6 when
                // unchecked because ANDing with -2 clears bit 0.
                editFragment.getEditItem().setTarget(z ? editFragment.getEditItem().getTarget() | 1 : editFragment.getEditItem().getTarget() & -2);
                int state3 = MainActivity.state;
                Context mainActivity3 = editFragment.requireContext();
                EditorPrefs.save(mainActivity3);
                return;
        }
    }
}
