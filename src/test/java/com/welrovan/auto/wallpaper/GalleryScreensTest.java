/*
 * Exercises three gallery screens without a launcher. The selection bar follows the
 * multi-selection controller and must show the same count after the activity is recreated. Panning
 * the art detail view writes the shared static viewport unless updates are suppressed. The
 * animated logo fragment shows its caption and calls its start callback when the logo reaches its
 * drawn state.
 */
package com.welrovan.auto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLogoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {

    @Test
    public void selectingPhotosShowsTheCountAndSurvivesRecreation() {
        ActivityController<GallerySettingsActivity> controller =
                Robolectric.buildActivity(GallerySettingsActivity.class).setup();
        GallerySettingsActivity activity = controller.get();
        // With nothing selected, the bar is hidden.
        assertEquals(View.GONE, activity.selectionBar.getVisibility());

        // Two distinct ids are toggled on, giving a count of 2.
        activity.multiSelectionController.toggle(7L);
        activity.multiSelectionController.toggle(9L);
        assertEquals(View.VISIBLE, activity.selectionBar.getVisibility());
        assertEquals("2 selected", activity.selectionBar.getText().toString());

        // the selection is restored after the activity is made again
        GallerySettingsActivity recreated = controller.recreate().get();
        assertEquals("2 selected", recreated.selectionBar.getText().toString());

        // Reset clears the selection, which hides the bar again.
        recreated.multiSelectionController.reset();
        assertEquals(View.GONE, recreated.selectionBar.getVisibility());
    }

    @Test
    public void panningTheArtworkWritesTheSharedViewport() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArtDetailFragment fragment = new ArtDetailFragment();
        // commitNow attaches the fragment at once, so its views exist for the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The shared viewport for id 0 and the pan view start at the same rectangle, the top-left
        // quarter.
        ArtDetailViewport.instance.setViewport(0, 0f, 0f, 0.5f, 0.5f, false);
        fragment.panScaleView.setViewport(new RectF(0f, 0f, 0.5f, 0.5f));

        // Shifting (0, 0, 0.5, 0.5) by (0.25, 0.75) would give a bottom of 1.25; held to 1, the
        // rectangle becomes (0.25, 0.5, 0.75, 1).
        fragment.panScaleView.panBy(0.25f, 0.75f);
        // kept inside the artwork: the top stops at 0.5
        assertEquals(new RectF(0.25f, 0.5f, 0.75f, 1f), ArtDetailViewport.instance.getViewport(0));
        assertTrue(ArtDetailViewport.instance.changedByUser);

        // With suppression on, panning moves the view but the shared viewport stays at the last
        // rectangle written.
        fragment.suppressViewportUpdates = true;
        fragment.panScaleView.panBy(-0.25f, 0f);
        assertEquals(new RectF(0.25f, 0.5f, 0.75f, 1f), ArtDetailViewport.instance.getViewport(0));
    }

    @Test
    public void theCaptionAppearsOnceTheLogoIsDrawn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnimatedMuzeiLogoFragment fragment = new AnimatedMuzeiLogoFragment();
        boolean[] started = new boolean[1];
        // The callback is set before the fragment is attached so that it is recorded when the logo
        // reaches state 2.
        fragment.startCallback = () -> started[0] = true;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Right after attach, the logo is in state 1 and the caption is hidden but still takes up
        // space.
        assertEquals(1, fragment.logoView.state);
        assertEquals(View.INVISIBLE, fragment.captionView.getVisibility());

        fragment.logoView.setState(2);
        assertEquals(View.VISIBLE, fragment.captionView.getVisibility());
        assertTrue(started[0]);
    }
}
