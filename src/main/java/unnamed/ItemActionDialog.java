/*
 * A plain platform dialog that carries a callback field for other code to set and call.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the dialog of actions on an entry; DismissOnLongClickListener hands the entry to its itemCallback and dismisses it.
 */
public class ItemActionDialog extends android.app.Dialog {
    /**
     * A raw one-argument function, null until assigned.
     */
    public kotlin.jvm.functions.Function1 itemCallback;

    public ItemActionDialog(android.content.Context context) {
        super(context);
    }
}
