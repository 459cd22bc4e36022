/*
 * Reacts to a switch of the glossy panel by changing the fragment's gloss settings, then passes
 * the fragment's context to TextUnit.notifyConfigChanged. The type picks which setting changes: 2
 * toggles enabled, and any other value takes the target-mask path.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;

/**
 * The glossy panel's switches (GlossyConfigFragment), carried from CheckChangeListener while it stays out of the
 * build: kind 1 is its default case (the switch sets or clears the logo bit 0x100 of the gloss's target), kind 2 its
 * case 2 (the gloss on or off). Point kind 2's caller back at {@code new CheckChangeListener(2, this)} once
 * CheckChangeListener compiles.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int type;

    public CheckedChangeHandler(GlossyConfigFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.type == 2) {
            GlossyConfigFragment enabledOptionFragment = (GlossyConfigFragment) target;
            // Calling getClass on the button works as a null check, so a null button throws before
            // anything changes.
            buttonView.getClass();
            enabledOptionFragment.getGlossy().setEnabled(isChecked);
            int status2 = MainActivity.DEFAULT_FLAG;
            Context context2 = enabledOptionFragment.requireContext();
            context2.getClass();
            TextUnit.notifyConfigChanged(context2);
            return;
        }
        GlossyConfigFragment targetFlagFragment = (GlossyConfigFragment) target;
        buttonView.getClass();
        // Sets or clears the 0x100 flag of the target mask
        targetFlagFragment.getGlossy().setTarget(isChecked ? targetFlagFragment.getGlossy().getTarget() | 0x100 : targetFlagFragment.getGlossy().getTarget() & ~0x100);
        int status5 = MainActivity.DEFAULT_FLAG;
        Context context5 = targetFlagFragment.requireContext();
        context5.getClass();
        // The notice is sent only after the gloss is updated, so the new value is already in
        // place.
        TextUnit.notifyConfigChanged(context5);
    }
}
