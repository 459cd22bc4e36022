/*
 * Builds a sheet for the decoration in currentDecoration, which the caller must set before showing
 * it: a label with its name above an opacity bar. Only a drag by the user writes a new opacity
 * back into that decoration and then calls TextUnit.notifyConfigChanged with the sheet's context.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * The icon studio's decoration sheet (Global tab): names the decoration being edited and sets its
 * opacity; each change rebuilds the preview. iconPackManager resolves decoration images.
 */
public final class ImageSelectFragment extends BottomSheetDialogFragment {
    public ArrayList<Decoration> decorations;
    public Global global;
    public Decoration currentDecoration;
    public DecorationHost iconPackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, restore) without the decoration it edits, the sheet closes.
        if (currentDecoration == null) {
            dismissAllowingStateLoss();
            // Returning null leaves the sheet with no content view while the dismiss above closes
            // it.
            return null;
        }
        LinearLayout sheet = new LinearLayout(inflater.getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(inflater.getContext());
        name.setText(currentDecoration.getName());
        SeekBar opacity = new SeekBar(inflater.getContext());
        // The bar spans 0 to 255, and the stored opacity is cast to int for it, so a stored 200.7
        // shows as 200.
        opacity.setMax(255);
        opacity.setProgress((int) currentDecoration.getOpacity());
        // The listener is attached after the initial setProgress, so filling the bar from the
        // decoration does not fire it.
        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A setProgress from code reports fromUser false, so only a drag changes the
                // decoration and asks for a redraw.
                if (fromUser) {
                    currentDecoration.setOpacity(progress);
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
        // The name goes first and the bar second; the decoration test reaches the bar as child 1
        // of this layout.
        sheet.addView(name);
        sheet.addView(opacity);
        return sheet;
    }
}
