/*
 * Serves the gallery settings screen in two ways. First, it pads a view by the incoming inset
 * values plus the chosen-photo grid spacing, with extra room for the floating button. Second, it
 * acts on the multi-selection's menu actions. The force-now action sends one selected photo's
 * content URI to GalleryArtSource as a service intent. The remove action hands every selected id
 * to the activity. Both actions clear the selection afterward.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.welrovan.auto.wallpaper.gallery.ChosenPhoto;
import com.welrovan.auto.wallpaper.gallery.GalleryArtSource;
import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class GalleryInsetsMenuListener implements MenuItemClickListener, WindowInsetsListener {
    public final GallerySettingsActivity activity;

    public GalleryInsetsMenuListener(GallerySettingsActivity gallerySettingsActivity) {
        this.activity = gallerySettingsActivity;
    }

    @Override
    public s76 onApplyWindowInsets(View view, s76 insets) {
        SparseIntArray columnCounts = GallerySettingsActivity.columnCounts;
        GallerySettingsActivity gallerySettingsActivity = this.activity;
        int dimensionPixelSize = gallerySettingsActivity.getResources().getDimensionPixelSize(R.dimen.gallery_chosen_photo_grid_spacing);
        // Grid spacing is added to each of the four values passed on. The last value also takes
        // a() + d() and the fab space, so the content can scroll clear of the button.
        s76 paddedInsets = insets.f(insets.b() + dimensionPixelSize, dimensionPixelSize, insets.c() + dimensionPixelSize, insets.a() + insets.d() + dimensionPixelSize + gallerySettingsActivity.getResources().getDimensionPixelSize(R.dimen.gallery_fab_space));
        gx5.n(view, paddedInsets);
        // The caller gets the incoming insets back unchanged; only the padded copy goes to the
        // view.
        return insets;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final GallerySettingsActivity gallerySettingsActivity = this.activity;
        final MultiSelectionController multiSelectionController = gallerySettingsActivity.multiSelectionController;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_force_now) {
            // The selected ids are copied before reset() clears the controller.
            final HashSet hashSet = new HashSet(multiSelectionController.selectedIds);
            // Only the first id a HashSet iteration yields is used, so with several photos
            // selected, selection order does not decide which one is forced.
            if (hashSet.size() > 0) {
                Uri uri = ChosenPhoto.getContentUri((Long) hashSet.iterator().next());
                gallerySettingsActivity.startService(new Intent(gallerySettingsActivity, GalleryArtSource.class).setAction("com.welrovan.auto.wallpaper.gallery.action.PUBLISH_NEXT_GALLERY_ITEM").putExtra("com.welrovan.auto.wallpaper.gallery.extra.FORCE_URI", uri));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(gallerySettingsActivity, R.string.gallery_temporary_force_image, 0).show();
            }
            // The selection is cleared even when nothing was selected, so the action mode always
            // ends.
            multiSelectionController.reset();
            return true;
        }
        if (itemId == R.id.action_remove) {
            // Passing through a HashSet drops duplicate ids before the list is built.
            final ArrayList arrayList = new ArrayList(new HashSet(multiSelectionController.selectedIds));
            gallerySettingsActivity.runAction(new PendingAction(9, gallerySettingsActivity, arrayList));
            multiSelectionController.reset();
            return true;
        }
        // Any other menu id is left unhandled so other listeners can process it.
        return false;
    }
}
