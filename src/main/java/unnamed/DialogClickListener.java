/*
 * On any button of the folder-access dialog, whatever the kind, launches the activity's
 * folderAccessLauncher. It passes a file Uri for the icon_studio folder inside public Pictures.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.galnerel.edit.studio.MainActivity;

/** The folder-access dialog's button: asks the system's folder picker for Pictures/icon_studio. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the activity has not set its launcher, the click does nothing.
        if (activity.folderAccessLauncher != null) {
            activity.folderAccessLauncher.launch(Uri.fromFile(new java.io.File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio")));
        }
    }
}
