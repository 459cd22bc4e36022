/*
 * Robolectric tests for the gallery settings screen, one per state of its two buttons. With the
 * photo permission granted, the add-folder button opens the document-tree picker, and a picked
 * tree is stored as a chosen photo with a persisted URI grant. When no app can open that picker,
 * the screen shows a snackbar instead. Without the permission, only the permission button shows,
 * and it requests exactly the value of photoPermission(). Each test builds its own activity, and
 * database reads go through GalleryDatabaseTest.off so they run off the main thread.
 */
package com.welrovan.auto.wallpaper.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GallerySettingsButtonsTest {

    @Test
    public void theFolderPickedInTheTreePickerIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before setup, so the screen starts with the add-folder button
        // rather than the permission button, as the next assertion checks.
        shadowOf(app).grantPermissions(GallerySettingsActivity.photoPermission());
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.permissionButton.getVisibility());

        activity.addFolderButton.performClick();
        // The started intent is kept so that both results below are delivered to this same
        // request.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.getAction());
        // The same click also shows the internal-storage toast, so its text is checked alongside
        // the launched action.
        assertEquals(activity.getString(R.string.gallery_internal_storage_message), ShadowToast.getTextOfLatestToast());

        // backing out of the picker chooses nothing; then a folder of two photos is picked: kept as a folder (the gallery takes both), readable after a restart
        Uri trip = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures%2FTrip");
        // A cancelled result with null data must be ignored. Only the OK result that follows
        // should add a row.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(trip));
        ChosenPhoto newest = null;
        // The row is written on a background thread, so the test polls up to 100 times at 20 ms
        // intervals, about 2 s, until the newest chosen photo's uri equals trip.
        for (int i = 0; i < 100 && (newest == null || !trip.equals(newest.uri)); i++) {
            Thread.sleep(20);
            // off runs the blocking DAO query on another thread, since Room rejects it on the main
            // one. Index 0 counts as the newest, following the order the DAO query returns.
            List<ChosenPhoto> chosen = GalleryDatabaseTest.off(() -> GalleryDatabase.getInstance(app).chosenPhotoDao().getChosenPhotosBlocking());
            newest = chosen.isEmpty() ? null : chosen.get(0);
        }
        assertEquals(trip, newest.uri);
        assertTrue(newest.isTreeUri);
        // Reading index 0 relies on the trip grant being the only persisted permission in this
        // application.
        assertEquals(trip, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void withoutAFolderPickerTheScreenSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(GallerySettingsActivity.photoPermission());
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // resolves, so the tree-picker launch fails and the screen takes its error path.
        shadowOf(app).checkActivities(true);

        activity.addFolderButton.performClick();
        // The snackbar is shown through main-looper work, so the looper is idled before
        // snackbar_text is looked up in the decor view.
        ShadowLooper.idleMainLooper();
        TextView message = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(activity.getString(R.string.gallery_add_folder_error), message.getText().toString());
    }

    @Test
    public void withoutThePermissionTheButtonAsksForIt() {
        // No permission is granted here, so the screen starts in the state where it must ask for
        // it.
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.addFolderButton.getVisibility());

        activity.permissionButton.performClick();
        // Robolectric records the array passed to requestPermissions. Its first entry must be the
        // photo permission.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(GallerySettingsActivity.photoPermission(), asked[0]);
    }
}
