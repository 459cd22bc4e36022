/*
 * Robolectric tests of the icon studio in native graphics mode, so preview bitmaps are actually
 * drawn and can be compared pixel by pixel. The first test finds the studio among the launcher
 * entries and waits for the first preview. It then picks the hexagon shape through the Background
 * tab's Shape panel, waits for a changed preview, saves, and waits for the config, the preview
 * image and the exported appfilter.xml. The second test checks the Save dialog: it offers a free
 * default name, refuses a blank one, and replaces an existing folder only after a second
 * confirmation. Rendering and export finish asynchronously, so steps end with await, and each test
 * waits for the export's closing toast.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The icon studio, started from its launcher entry: it builds the icon, a tool changes it, Save exports the pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Polls the condition up to 800 times, draining the main looper and sleeping 20 ms each round,
     * about 16 seconds in all. The final assertTrue checks again, so a timeout fails the test
     * instead of returning quietly.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the preview image's bitmap, or null while the image view holds no BitmapDrawable;
     * the tests use the null to wait for the first render.
     */
    static Bitmap preview(MainActivity activity) {
        return activity.getBinding().previewImage.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) activity.getBinding().previewImage.getDrawable()).getBitmap() : null;
    }

    @Test
    public void launcherEntryOpensStudioAToolChangesTheIconAndSaveExportsThePack() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        main.setPackage("com.welrovan.oreo");
        // The query is limited to the app's package and to MAIN/LAUNCHER, so finding MainActivity
        // in it shows the studio is declared as a launcher entry.
        List<ResolveInfo> entries = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo studio = null;
        for (ResolveInfo entry : entries) {
            if (entry.activityInfo.name.equals(MainActivity.class.getName())) {
                studio = entry;
            }
        }
        assertNotNull(studio);
        // Copying the launcher intent and pointing it at the resolved component starts the
        // activity the way the launcher would.
        Intent start = new Intent(main).setClassName(studio.activityInfo.packageName, studio.activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        await(() -> preview(activity) != null);
        Bitmap first = preview(activity);

        // The Background tab's first tool (Shape) opens the shape panel; a shape picked there changes the icon's
        // outline and the preview is built again.
        activity.getBinding().viewPager.setCurrentItem(1);
        // Idling lets the view pager create the tab's fragment, whose root view is the tool list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(1).getView();
        layOut(tools, 300);
        // Waiting 150 ms before opening the panel keeps the panel's own refresh from landing
        // within 100 ms of the previous one.
        Thread.sleep(150);
        tools.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shape panel is the latest dialog, and its list is laid out so that its children
        // exist to be clicked.
        RecyclerView shapes = ShadowDialog.getLatestDialog().findViewById(com.welrovan.oreo.R.id.shape_rv);
        layOut(shapes, 400);
        // refreshes closer than 100 ms to the last are dropped: the panel's own set-up just drew one
        Thread.sleep(150);
        // Each shape item is a TextView labelled with the shape name, and the one reading
        // "hexagon" is clicked.
        for (int i = 0; i < shapes.getChildCount(); i++) {
            if ("hexagon".equals(((android.widget.TextView) shapes.getChildAt(i)).getText().toString())) {
                shapes.getChildAt(i).performClick();
            }
        }
        // The choice reaches configFlow at once, before any redraw, so it is asserted before
        // waiting for the new preview.
        assertEquals("hexagon", ((com.galnerel.edit.studio.bean.IconConfig) activity.configFlow.getValue()).getBackground().getShape());
        // first was taken before the change, so a preview that differs from it shows the icon was
        // drawn again.
        await(() -> !first.sameAs(preview(activity)));

        // Save: the dialog offers the pack's name; its button exports the pack.
        activity.getBinding().saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button saves under the offered name, and the config is written to
        // icon_studio/configs/<configName>/configs.json.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        File exported = new File(activity.getExternalFilesDir(null), "icon_studio/configs/" + activity.configName + "/configs.json");
        await(exported::exists);
        // The offered name is IconPack here, so preview.png is looked for in that folder; it is
        // checked right after configs.json appears, so it must be written by then.
        assertTrue(new File(activity.getExternalFilesDir(null), "icon_studio/configs/IconPack/preview.png").exists());
        // appfilter.xml goes under export rather than configs, and it gets its own wait.
        await(new File(activity.getExternalFilesDir(null), "icon_studio/export/IconPack/appfilter.xml")::exists);
        awaitExportEnd();
    }

    /**
     * Measures the view at exactly 1080 wide by the given height and lays it out at the origin,
     * which makes a RecyclerView create and bind the children the tests click.
     */
    static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * Depth-first search of a view tree that returns the first EditText found, or null; it reaches
     * the Save dialog's name field through the window's decor view.
     */
    private static EditText nameField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = nameField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void saveOffersAFreeNameRefusesAnEmptyOneAndAsksBeforeOverwriting() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> preview(activity) != null);
        // An IconPack folder already exists, so the offered name moves on to "IconPack 1". The
        // Mine folder with a stale file plays an existing pack, which a save under that name must
        // replace.
        File configs = new File(activity.getExternalFilesDir(null), "icon_studio/configs");
        new File(configs, "IconPack").mkdirs();
        File stale = new File(configs, "Mine/stale.txt");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());

        activity.getBinding().saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = nameField(dialog.getWindow().getDecorView());
        assertEquals("IconPack 1", name.getText().toString());

        // A name of only spaces is refused: a toast is shown, and the same dialog stays the
        // latest, so no confirmation opened.
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效的名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // Mine already exists, so saving opens a second dialog, and the old folder, stale.txt
        // included, stays until that dialog is confirmed.
        name.setText("Mine");
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm != dialog && stale.exists());
        // Confirming replaces the folder: stale.txt disappears and a new configs.json is written.
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(() -> !stale.exists() && new File(configs, "Mine/configs.json").exists());
        awaitExportEnd();
    }

    // The export ends by toasting on the main thread: wait for it, so that it does not land in the next test.
    private static void awaitExportEnd() throws InterruptedException {
        // The toast's text prefix marks the end of the export. String.valueOf turns a missing
        // toast's null into "null", so startsWith never throws while waiting.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已创建"));
    }
}
