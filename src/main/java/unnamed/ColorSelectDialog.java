package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The colour sheet's colour dialog (ColorEditBottomFragment's swatches): the colour at selectMode of colorInfo's
 * colours as a hex code to edit; a valid code replaces it and the listener is told.
 */
public final class ColorSelectDialog extends DialogFragment {
    public int selectMode;
    public ColorInfo colorInfo;
    public ColorSelectListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, restore) without the colours it edits, the dialog closes.
        if (colorInfo == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        EditText hex = new EditText(requireContext());
        if (selectMode < colorInfo.getHexCode().size()) {
            hex.setText(colorInfo.getHexCode().get(selectMode));
        }
        return new MaterialAlertDialogBuilder(requireContext())
                .setView(hex)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String code = hex.getText().toString().trim();
                    try {
                        Color.parseColor(code);
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        return;
                    }
                    while (colorInfo.getHexCode().size() <= selectMode) {
                        colorInfo.getHexCode().add(code);
                    }
                    colorInfo.getHexCode().set(selectMode, code);
                    if (listener != null) {
                        listener.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
