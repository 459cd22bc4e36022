/*
 * Checks the compose clock-weather widget's photo frame and how its layer backgrounds are found.
 * The first test waits for the widget's first refresh and records an old photo file for the
 * widget's id. It then taps the frame and answers the picker with a 200 x 100 blue PNG, waiting
 * until the frame's drawable changes. The shown bitmap must be cut to the frame's 64-pixel width,
 * the new photo kept for the widget id and the old file deleted. The second test calls
 * loadBackground directly: a file named by a ViewInfo's bg in the given directory wins over the
 * bundled drawable of that name, and a name found in neither gives a transparent colour.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ComposeClockWeatherPhotoTest {

    @Test
    public void aPhotoPickedFromTheFrameIsFramedShownAndKeptInPlaceOfThePreviousOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Launcher launcher = CustomWidgetsTest.launchWith(new ComposeClockWeatherWidget());
        ComposeClockWeatherWidgetView view = (ComposeClockWeatherWidgetView) CustomWidgetsTest.hostOf(launcher).getChildAt(0);
        // its first look (no style: setupView) is in place
        for (int i = 0; i < 2000 && !view.styleRefresh.isCompleted(); i++) {
            // Part of a bounded wait of up to 2000 idles, 10 ms apart, until styleRefresh
            // completes, so the first look is in place before the frame is used.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // An existing file recorded as the widget's photo; it is expected to be deleted once a new
        // photo is kept.
        File old = new File(context.getCacheDir(), "old.png");
        assertTrue(old.createNewFile());
        WidgetPhotoSetterKt.setWidgetPhoto(context, view.widgetId, old);

        File photo = new File(context.getCacheDir(), "picked.png");
        // The picture is neither square nor 64 pixels wide, so the width check below proves it was
        // fitted to the frame.
        Bitmap picked = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A tap on the frame opens the photo picker; the photo chosen comes back to this widget.
        ImageView frame = view.findViewById(R.id.frame_iv);
        // This is the drawable before the pick; the wait below ends only when the frame holds a
        // different drawable object.
        Drawable empty = frame.getDrawable();
        frame.performClick();
        // The frame's click must start an activity for result from the launcher; null here means
        // the tap opened no picker.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull(picker);
        // Delivers the picked file's URI as the result data for that same request, so it reaches
        // the widget that asked.
        Shadows.shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        for (int i = 0; i < 2000 && frame.getDrawable() == empty; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Drawable shown = frame.getDrawable();
        assertNotNull(shown);
        // The photo is cut to the frame's size (the decoration's 64 x 64 placeholder).
        assertEquals(64, ((BitmapDrawable) shown).getBitmap().getWidth());
        File kept = ColorWidgetBean.getWidgetPhoto(context, view.widgetId);
        assertNotNull(kept);
        assertTrue(kept.exists());
        // The previous photo is replaced, not left on disk beside the new one.
        assertFalse(old.exists());
    }

    @Test
    public void layerArtShippedBesideTheConfigWinsOverTheBundledOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A view built directly, without a launcher, is enough for loadBackground.
        ComposeClockWeatherWidgetView view = new ComposeClockWeatherWidgetView(context);
        File dir = new File(context.getCacheDir(), "layers");
        assertTrue(dir.mkdirs());
        ViewInfo dial = new ViewInfo();
        dial.setBg("clock_freestyle_dial_1.png");
        // With the directory still empty, the bundled drawable of that name is used, which is 96
        // pixels wide.
        assertEquals(96, ParseCfgBackgroundKt.loadBackground(view, dial, dir).getIntrinsicWidth());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clock_freestyle_dial_1.png"))) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Once a 10 x 10 PNG of the same name is in the directory, that file is what loads.
        assertEquals(10, ParseCfgBackgroundKt.loadBackground(view, dial, dir).getIntrinsicWidth());
        ViewInfo other = new ViewInfo();
        other.setBg("nothing.png");
        // A name that is neither in the directory nor bundled yields a transparent ColorDrawable
        // rather than null.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) ParseCfgBackgroundKt.loadBackground(view, other, dir)).getColor());
    }
}
