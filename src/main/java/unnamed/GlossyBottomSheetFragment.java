package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.galnerel.edit.studio.bean.Glossy;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The icon studio's glossy sheet (Global tab): switches the gloss on or off and sets its opacity;
 * each change rebuilds the preview.
 */
public final class GlossyBottomSheetFragment extends BottomSheetDialogFragment {
    public Glossy glossy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(inflater.getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        CheckBox enabled = new CheckBox(inflater.getContext());
        enabled.setText("Glossy");
        enabled.setChecked(glossy.getEnabled());
        enabled.setOnCheckedChangeListener((button, checked) -> {
            glossy.setEnabled(checked);
            TextUnit.notifyConfigChanged(requireContext());
        });
        SeekBar opacity = new SeekBar(inflater.getContext());
        opacity.setMax(255);
        opacity.setProgress((int) glossy.getOpacity());
        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    glossy.setOpacity(progress);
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
        sheet.addView(enabled);
        sheet.addView(opacity);
        return sheet;
    }
}
