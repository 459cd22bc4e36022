/*
 * The dialog holds only an untyped Function1 slot; whoever sets it decides its argument and
 * result.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The icon studio's icon picker dialog (IconPreviewAdapter's presenter): a tapped entry goes to
 * onEntrySelected, then the dialog closes (ClickDispatcher2's kind 2).
 */
public class EntryPickerDialog extends DialogFragment {
    public Function1 onEntrySelected;
}
