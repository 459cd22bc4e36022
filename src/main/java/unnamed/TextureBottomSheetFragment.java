/*
 * Builds a sheet for the texture the caller must set before showing it: a checkbox for on or off
 * above an opacity bar. Both controls write straight into that texture object and then call
 * TextUnit.notifyConfigChanged with the sheet's context, so the sheet keeps no copy of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.galnerel.edit.studio.bean.Texture;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The icon studio's texture sheet (Global tab): switches the texture on or off and sets its opacity;
 * each change rebuilds the preview.
 */
public final class TextureBottomSheetFragment extends BottomSheetDialogFragment {
    public Texture texture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, restore) without the texture it edits, the sheet closes.
        if (texture == null) {
            dismissAllowingStateLoss();
            return null;
        }
        LinearLayout sheet = new LinearLayout(inflater.getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        CheckBox enabled = new CheckBox(inflater.getContext());
        enabled.setText("Texture");
        enabled.setChecked(texture.getEnabled());
        // The listener is attached after setChecked, so the initial state read from the texture
        // does not fire it; any later change, whether a tap or a setChecked from code, writes the
        // texture and notifies.
        enabled.setOnCheckedChangeListener((button, checked) -> {
            texture.setEnabled(checked);
            TextUnit.notifyConfigChanged(requireContext());
        });
        SeekBar opacity = new SeekBar(inflater.getContext());
        opacity.setMax(255);
        // The stored opacity is cast to int, dropping any fraction, and the bar keeps it within
        // its 0 to 255 range.
        opacity.setProgress((int) texture.getOpacity());
        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the checkbox, the bar ignores changes from code: setProgress reports
                // fromUser false and leaves the texture as it is.
                if (fromUser) {
                    texture.setOpacity(progress);
                    TextUnit.notifyConfigChanged(requireContext());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The checkbox goes first and the bar second in the vertical layout.
        sheet.addView(enabled);
        sheet.addView(opacity);
        return sheet;
    }
}
