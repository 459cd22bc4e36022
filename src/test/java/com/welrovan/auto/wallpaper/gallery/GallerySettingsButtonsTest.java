package com.welrovan.auto.wallpaper.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class GallerySettingsButtonsTest {

    @Test
    public void addFolderOpensTheTreePickerOnceThePhotosMayBeRead() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(GallerySettingsActivity.photoPermission());
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.permissionButton.getVisibility());

        activity.addFolderButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.getAction());
        assertEquals(activity.getString(R.string.gallery_internal_storage_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAFolderPickerTheScreenSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(GallerySettingsActivity.photoPermission());
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        shadowOf(app).checkActivities(true);

        activity.addFolderButton.performClick();
        ShadowLooper.idleMainLooper();
        TextView message = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(activity.getString(R.string.gallery_add_folder_error), message.getText().toString());
    }

    @Test
    public void withoutThePermissionTheButtonAsksForIt() {
        GallerySettingsActivity activity = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.addFolderButton.getVisibility());

        activity.permissionButton.performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(GallerySettingsActivity.photoPermission(), asked[0]);
    }
}
