/*
 * Returns one fixed dialog style resource; the context does not change the result.
 */
package unnamed;

import android.content.Context;

import com.welrovan.oreo.R;

/**
 * Theme look-ups shared by the launcher's dialogs.
 */
public final class ArrayChecks {

    private ArrayChecks() {
    }

    /** The theme of the launcher's Material dialogs. */
    public static int getDialogTheme(Context context) {
        return R.style.LibTheme_MD_Dialog;
    }
}
