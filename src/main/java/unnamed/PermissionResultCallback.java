/*
 * Handles the folder picker's result. A null Uri, as on cancel, does nothing. Otherwise read and
 * write access to the tree is persisted, and then the activity reloads its icons without the flag
 * it takes.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.galnerel.edit.studio.MainActivity;

/** The folder the user granted the icon studio: its access is kept across restarts, then icons are read. */
public final class PermissionResultCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final MainActivity activity;

    public PermissionResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        activity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.refreshIcons(false);
    }
}
