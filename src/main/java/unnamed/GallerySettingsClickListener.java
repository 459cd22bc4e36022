/*
 * Click handler for the gallery settings screen. The action picks one of three steps: launch the
 * activity's permission launcher, open this app's system details screen, or ask the user to pick a
 * document folder.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.oreo.R;

public final class GallerySettingsClickListener implements View.OnClickListener {
   public final int action;
   public final GallerySettingsActivity activity;

   public GallerySettingsClickListener(GallerySettingsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      GallerySettingsActivity activity = this.activity;
      switch (action) {
         case 0:
            activity.permissionLauncher.launch();
            break;
         case 1:
            SparseIntArray ids = GallerySettingsActivity.ID_MAP;
            // Targets this app's own package through a package: URI; NEW_TASK lets the settings
            // screen start in its own task.
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), (String)null));
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts only when some activity resolves the intent, so a device without that screen
            // does nothing instead of throwing ActivityNotFoundException.
            if (settingsIntent.resolveActivity(activity.getPackageManager()) != null) {
               activity.startActivity(settingsIntent);
            }
            break;
         default:
            SparseIntArray idMap = GallerySettingsActivity.ID_MAP;
            Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");

            try {
               // Request code 2 marks the folder pick when the activity receives its result.
               activity.startActivityForResult(treeIntent, 2);
               // The hint shows while the preference is true or absent, since the default read is
               // true.
               if (activity.getSharedPreferences("GallerySettingsActivity", Context.MODE_PRIVATE).getBoolean("show_internal_storage_message", true)) {
                  Toast.makeText(activity, R.string.gallery_internal_storage_message, Toast.LENGTH_LONG).show();
               }
            } catch (ActivityNotFoundException e) {
               // No folder picker is installed, so an error bar is shown and the list is marked
               // empty.
               MessageBar.make(activity.rootView, R.string.gallery_add_folder_error).show();
               activity.updateEmptyState(true);
            }
      }

   }
}
