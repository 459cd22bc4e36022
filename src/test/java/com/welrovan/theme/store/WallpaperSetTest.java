/*
 * Robolectric tests that drive the wallpaper set and crop screens from start to finish. Most tests
 * write a one-color PNG into the app's files directory and pass its file Uri as the launching
 * intent's data, or pass a wallpaper record fetched from ContentServer. They then click the
 * screen's set button and wait until the shadow WallpaperManager holds a home-screen bitmap. Other
 * tests follow the routes into these screens: the store's media picker result, and the launcher's
 * overview wallpaper button through WallpaperSelectActivity and its config service. Native
 * graphics mode makes bitmaps really decode and compress, so sizes, scales and pixels can be
 * checked.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The set screen shows the picked image and sets it as the wallpaper; the cropper crops it first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSetTest {
    /**
     * The application rather than an activity, so the files directory, wallpaper manager and
     * resources it reaches stay valid across every activity a test builds.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every call writes to the same file name, so a later call overwrites the earlier picture; the
     * returned file Uri is what the screens receive as intent data.
     */
    private Uri picture(int width, int height) throws Exception {
        File file = new File(context.getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2266aa);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the decoded size is exactly
            // width x height; the info-button test relies on this.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Polls up to 800 times, idling the main looper and then sleeping 25 ms, so it waits about 20
     * s at most. Idling runs whatever decoding, download or wallpaper work has posted back to the
     * main thread.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checks once more after the loop, so a condition that turns true on the last pass still
        // passes, and a timeout fails as an assertion instead of hanging.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Null until something has set a home-screen (FLAG_SYSTEM) bitmap through the shadow manager.
     */
    private Bitmap systemWallpaper() {
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void pickedImageBecomesTheHomeWallpaper() throws Exception {
        Intent intent = new Intent(context, WallpaperSetActivity.class).setData(picture(400, 300));
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        // The picture decodes off the main thread; the view has no drawable until that finishes.
        await(() -> activity.largeImageView.getDrawable() != null);
        // the picture covers the screen: scaled to fill the view, not shown at its own size
        TransformSetImageView image = activity.largeImageView;
        float[] matrix = new float[9];
        image.getImageMatrix().getValues(matrix);
        // A fill scale is the larger of the two ratios. A 1080 x 1920 view gives max(2.7, 6.4) =
        // 6.4, so the 300 px height fills 1920 px and the sides overflow.
        assertEquals(Math.max(image.getWidth() / 400f, image.getHeight() / 300f), matrix[android.graphics.Matrix.MSCALE_X], 0.01f);

        // The set button opens a list dialog rather than setting at once; item 0 is the one the
        // assertions show sets the FLAG_SYSTEM wallpaper.
        activity.findViewById(R.id.wallpaperset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);

        await(() -> systemWallpaper() != null);
        // The progress bar must be hidden again once setting is done.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void croppedImageBecomesTheHomeWallpaper() throws Exception {
        // A 1200 x 800 picture is wider than the screen, and for it the cropper starts in scroll
        // mode.
        Intent intent = new Intent(context, WallpaperCropperActivity.class).setData(picture(1200, 800));
        WallpaperCropperActivity activity = Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();
        assertTrue(activity.scrollButton.isChecked());

        activity.findViewById(R.id.wallpaperset).performClick();

        // The cropper finishes itself after setting, so isFinishing marks completion; its result
        // code must be RESULT_OK.
        await(activity::isFinishing);
        assertNotNull(systemWallpaper());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cropTypeSetsTheCropShape() throws Exception {
        // A tall 600 x 1200 picture makes the cropper start with staticScrollButton checked
        // instead.
        Intent intent = new Intent(context, WallpaperCropperActivity.class).setData(picture(600, 1200));
        WallpaperCropperActivity activity = Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();
        assertTrue(activity.staticScrollButton.isChecked());

        ((android.widget.RadioButton) activity.findViewById(R.id.static_type)).setChecked(true);
        // Idling lets the radio button's listener reshape the crop area before the crop is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap crop = activity.cropView.getCroppedImage();
        // On a 1080 x 1920 display the crop must be 0.5625 wide per unit of height, within 0.02.
        float screen = (float) context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screen, (float) crop.getWidth() / crop.getHeight(), 0.02f);
    }

    @Test
    public void onlineWallpaperIsCroppedAndSet() throws Exception {
        standin.ContentServer.start();
        unnamed.WallpaperData wallpaper = new unnamed.WallpaperData();
        wallpaper.name = "sea";
        wallpaper.url = "http://files.example/wallpaper/sea.png";
        // No data Uri here: the record travels as a serializable extra under "wallpaper_data", and
        // the cropper loads its url itself.
        Intent intent = new Intent(context, WallpaperCropperActivity.class).putExtra("wallpaper_data", wallpaper);
        WallpaperCropperActivity activity = Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();
        // cachedBitmap is filled only after the download decodes; clicking set before then would
        // have nothing to set.
        await(() -> activity.cachedBitmap != null);

        activity.findViewById(R.id.wallpaperset).performClick();

        await(activity::isFinishing);
        assertNotNull(systemWallpaper());
    }

    @Test
    public void firstRunTipHidesForGood() throws Exception {
        Intent intent = new Intent(context, WallpaperSetActivity.class).setData(picture(400, 300));
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        View tips = activity.findViewById(R.id.wallpaper_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());

        // Dismissing the tip must outlast the activity: a fresh instance built from the same
        // intent starts with it hidden.
        tips.performClick();

        assertEquals(View.GONE, tips.getVisibility());
        WallpaperSetActivity again = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.wallpaper_tips).getVisibility());
    }

    @Test
    public void infoButtonShowsThePictureSize() throws Exception {
        Intent intent = new Intent(context, WallpaperCropperActivity.class).setData(picture(1200, 800));
        WallpaperCropperActivity activity = Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();

        activity.infoView.performClick();

        // The toast gives the picture's pixel size as width x height.
        assertEquals("Wallpaper resolution: 1200 x 800", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagePickedInTheStoreOpensTheSetScreen() throws Exception {
        standin.ContentServer.start();
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        // The launcher is registered on the store host; launching it only records a
        // started-for-result intent, which receiveResult answers with the picked Uri.
        host.resultLauncher.launch(new PickVisualMediaRequest.Builder().build());
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();

        Uri picked = picture(400, 300);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent set = shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        // The host forwards the picked Uri unchanged as the set screen's data.
        assertEquals(picked, set.getData());
    }

    @Test
    public void launcherWallpaperButtonPicksCropsAndSetsAnOnlineWallpaper() throws Exception {
        WallpaperSelectActivity select = openWallpaperPicker();
        RecyclerView grid = select.findViewById(R.id.wallpaper_item_rv);
        // a config announced again loads page 1 again: each wallpaper still shows once
        select.latestView.update();
        // There is no condition to await, because the point is that duplicates never appear; about
        // half a second of idling gives a second load time to land before counting.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent set = shadowOf(select).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("Sea", ((unnamed.WallpaperData) set.getSerializableExtra("wallpaper_data")).name);

        // crop: the set screen's edit button opens the cropper on the same wallpaper
        WallpaperSetActivity setScreen = Robolectric.buildActivity(WallpaperSetActivity.class, set).setup().get();
        // The edit button starts the cropper for a result with the same wallpaper record.
        setScreen.findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(setScreen).getNextStartedActivityForResult();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.intent.getComponent().getClassName());
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop.intent).setup().get();
        await(() -> cropper.cachedBitmap != null);

        // set: the cropped picture becomes the home wallpaper
        assertEquals(null, systemWallpaper());
        // The home wallpaper is empty beforehand, so a bitmap found afterwards can only come from
        // this click.
        cropper.findViewById(R.id.wallpaperset).performClick();
        await(cropper::isFinishing);
        Bitmap sea = BitmapFactory.decodeFile("stubs/content/files.example/wallpaper/sea.png");
        Bitmap wallpaper = systemWallpaper();
        // Only the center pixels are compared, because cropping and scaling change the size but
        // the center keeps the image's color.
        assertEquals(sea.getPixel(sea.getWidth() / 2, sea.getHeight() / 2),
                wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    /** The launcher's overview wallpaper button opens its picker, which lists the server's wallpapers (from their config). */
    static WallpaperSelectActivity openWallpaperPicker() throws Exception {
        standin.ContentServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The long click opens the launcher's overview, where the wallpaper button lives.
        launcher.mWorkspace.performLongClick();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        // The launcher's intent may not name a class, so it is resolved through the package
        // manager instead of read from its component.
        assertEquals(WallpaperSelectActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(pick, 0).activityInfo.name);
        WallpaperSelectActivity select = Robolectric.buildActivity(WallpaperSelectActivity.class, pick).setup().get();
        // Robolectric only records started services, so the test runs the config service's intent
        // itself, synchronously, on this thread.
        Intent fetch = shadowOf(select).getNextStartedService();
        assertEquals(WpaperConfigService.class.getName(), fetch.getComponent().getClassName());
        Robolectric.buildIntentService(WpaperConfigService.class, fetch).create().handleIntent();
        RecyclerView grid = select.findViewById(R.id.wallpaper_item_rv);
        // The grid shows three cells once the config has been handled.
        await(() -> grid.getChildCount() == 3);
        return select;
    }
}
