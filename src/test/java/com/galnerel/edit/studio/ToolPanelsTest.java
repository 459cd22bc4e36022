/*
 * Robolectric tests that drive the icon studio's MainActivity. Each test opens a tool from a tab's
 * list, moves its controls, then checks both the config held in configFlow and that the preview
 * bitmap changes. Native graphics mode makes the preview really drawn, so sameAs can tell a
 * redraw. Sleeps of 150 ms before a change keep that change's refresh from being dropped by the
 * throttle. The last four tests rebuild the activity while a sheet shows and expect the tab's
 * child fragments to be gone.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** The icon studio's tool panels, opened from their tabs: each change they make is drawn in the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPanelsTest {

    /**
     * Switches the pager to the tab, lets the main looper run, lays out the tab's tool list and
     * clicks each row whose label is exactly tool. The latest dialog is returned, so it is the
     * tool's own only when the click opened one.
     */
    private static Dialog openTool(MainActivity activity, int tab, String tool) throws InterruptedException {
        activity.getBinding().viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment at index tab is taken to be that tab's page, and its root view is the list
        // of tools.
        RecyclerView tools = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(tab).getView();
        MainActivityTest.layOut(tools, 300);
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (tool.equals(((TextView) tools.getChildAt(i)).getText().toString())) {
                tools.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // refreshes closer than 100 ms to the last are dropped: the panel's own set-up just drew one
        Thread.sleep(150);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads configFlow afresh on each call, so after a reset the tests see the new config rather
     * than the one from start-up.
     */
    private static IconConfig config(MainActivity activity) {
        return (IconConfig) activity.configFlow.getValue();
    }

    @Test
    public void theGlossyAndShapePanelsSlidersChangeTheIcon() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(() -> MainActivityTest.preview(activity) != null);

        Dialog glossy = openTool(activity, 2, "Glossy");
        assertTrue("opening the panel turns the gloss on", config(activity).getGlobal().getGlossy().getEnabled());
        Bitmap before = MainActivityTest.preview(activity);
        ((SeekbarContainerView) glossy.findViewById(R.id.opacity_seekbar)).getBinding().seekBar.setProgress(250);
        MainActivityTest.await(() -> !before.sameAs(MainActivityTest.preview(activity)));
        assertEquals(250f, config(activity).getGlobal().getGlossy().getOpacity(), 0f);
        glossy.findViewById(R.id.target_switch).performClick();
        assertEquals("the logo bit goes", 1, config(activity).getGlobal().getGlossy().getTarget());
        // Taken right after the target click, then followed by a pause, so the refresh from
        // turning the gloss off is not dropped and must change this bitmap.
        Bitmap glossed = MainActivityTest.preview(activity);
        Thread.sleep(150);
        glossy.findViewById(R.id.enabled_switch).performClick();
        assertFalse(config(activity).getGlobal().getGlossy().getEnabled());
        MainActivityTest.await(() -> !glossed.sameAs(MainActivityTest.preview(activity)));

        Dialog shape = openTool(activity, 1, "Shape");
        Bitmap unmoved = MainActivityTest.preview(activity);
        ((SeekbarContainerView) shape.findViewById(R.id.offset_x)).getBinding().seekBar.setProgress(75);
        ((SeekbarContainerView) shape.findViewById(R.id.scale)).getBinding().seekBar.setProgress(5);
        // Both values are asserted without waiting, so the panel writes the config as soon as the
        // bar moves; only the drawing is awaited.
        assertEquals(0.25f, config(activity).getBackground().getOffset().getDx(), 0.001f);
        assertEquals("the size keeps a floor", 0.1f, config(activity).getBackground().getSize(), 0.001f);
        MainActivityTest.await(() -> !unmoved.sameAs(MainActivityTest.preview(activity)));
    }

    @Test
    public void theLogoAndBackgroundSwitchesChangeThePreview() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(() -> MainActivityTest.preview(activity) != null);
        Thread.sleep(150);
        // Each row is {tab, tool}: three logo tools on tab 0 and the background's inner shadow on
        // tab 1. Opening a tool is enough to switch it on, so no control is touched.
        String[][] tools = {{"0", "Blur"}, {"0", "LongShadow"}, {"0", "InnerShadow"}, {"1", "InnerShadow"}};
        for (String[] tool : tools) {
            // Each baseline is taken after the previous tool's redraw, so every open must cause
            // its own redraw.
            Bitmap before = MainActivityTest.preview(activity);
            openTool(activity, Integer.parseInt(tool[0]), tool[1]);
            MainActivityTest.await(() -> !before.sameAs(MainActivityTest.preview(activity)));
        }
        assertTrue(config(activity).getLogo().getBlur().getEnabled());
        assertTrue(config(activity).getLogo().getLongShadow().getEnabled());
        assertTrue(config(activity).getBackground().getInnerShadow().getEnabled());

        // Reset: a fresh config, drawn, which the tabs then edit
        Bitmap switched = MainActivityTest.preview(activity);
        Thread.sleep(150);
        // Because config() re-reads configFlow, the blur reading false below shows the reset put a
        // new config in place.
        activity.getBinding().resetButton.performClick();
        MainActivityTest.await(() -> !switched.sameAs(MainActivityTest.preview(activity)));
        assertFalse(config(activity).getLogo().getBlur().getEnabled());
        // Reopening Blur must switch it on in the new config, so the tabs act on whichever config
        // is current.
        openTool(activity, 0, "Blur");
        assertTrue(config(activity).getLogo().getBlur().getEnabled());
    }

    @Test
    public void theDecorationToolPutsTheDefaultDecorationOnTheIconAndItsSheetFadesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(() -> MainActivityTest.preview(activity) != null);
        Thread.sleep(150);
        Bitmap plain = MainActivityTest.preview(activity);
        Dialog sheet = openTool(activity, 2, "Decoration");
        // Opening the tool alone adds decoration01 as the first decoration, before any control on
        // its sheet moves.
        assertEquals("decoration01", config(activity).getGlobal().getDecorations().get(0).getName());
        // the sheet's name label and opacity bar; the decoration shows once the bar moves
        android.widget.SeekBar opacity = (android.widget.SeekBar) ((android.view.ViewGroup) ((android.view.ViewGroup)
                sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0)).getChildAt(1);
        // The listener is called directly with fromUser true, because a setProgress from code
        // reports false and the sheet would ignore it.
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 200, true);
        MainActivityTest.await(() -> !plain.sameAs(MainActivityTest.preview(activity)));
        Bitmap decorated = MainActivityTest.preview(activity);
        // The red channel of the centre pixel must lie within 0x30 of 0xE0, that is from 176 up to
        // 255.
        int centre = decorated.getPixel(decorated.getWidth() / 2, decorated.getHeight() / 2);
        assertEquals(0xE0, android.graphics.Color.red(centre), 0x30);
        assertEquals(200f, config(activity).getGlobal().getDecorations().get(0).getOpacity(), 0f);
    }

    @Test
    public void theColourSheetMakesTheFillAGradientOfTheColoursChosen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(() -> MainActivityTest.preview(activity) != null);
        Dialog sheet = openTool(activity, 1, "Color");
        Bitmap plain = MainActivityTest.preview(activity);
        ((android.widget.Spinner) sheet.findViewById(R.id.type_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("linear", 1, config(activity).getBackground().getFill().getType());
        assertEquals("a second colour is added", 2, config(activity).getBackground().getFill().getHexCode().size());
        MainActivityTest.await(() -> !plain.sameAs(MainActivityTest.preview(activity)));

        Thread.sleep(150);
        Bitmap gradient = MainActivityTest.preview(activity);
        // preview_second opens the colour dialog for the second colour, filled with its current
        // code.
        sheet.findViewById(R.id.preview_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog colour = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is the only child of the AlertDialog's custom view container.
        android.widget.EditText hex = (android.widget.EditText) ((android.view.ViewGroup) colour.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("#FF000000", hex.getText().toString());
        // A blank entry trims to an empty string that Color.parseColor rejects, so the OK handler
        // returns without writing anything.
        hex.setText(" ");
        colour.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an empty code is ignored", "#FF000000", config(activity).getBackground().getFill().getHexCode().get(1));
        // The dialog is opened again, because the first one closed on OK.
        sheet.findViewById(R.id.preview_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        colour = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        hex = (android.widget.EditText) ((android.view.ViewGroup) colour.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        hex.setText("#FF2050E0");
        colour.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#FF2050E0", config(activity).getBackground().getFill().getHexCode().get(1));
        MainActivityTest.await(() -> !gradient.sameAs(MainActivityTest.preview(activity)));
    }

    @Test
    public void theTextureSheetClosesWhenTheStudioIsRebuiltWhileItShows() throws Exception {
        ActivityController<MainActivity> studio = studio();
        openTool(studio.get(), 2, "Texture");
        // a rotation: the sheet comes back through its no-arg constructor, without the texture
        assertTrue(rebuiltWithNoSheet(studio, 2));
    }

    @Test
    public void theDecorationSheetClosesWhenTheStudioIsRebuiltWhileItShows() throws Exception {
        ActivityController<MainActivity> studio = studio();
        openTool(studio.get(), 2, "Decoration");
        // a rotation: the sheet comes back through its no-arg constructor, without the decoration
        assertTrue(rebuiltWithNoSheet(studio, 2));
    }

    @Test
    public void theColourDialogClosesWhenTheStudioIsRebuiltWhileItShows() throws Exception {
        ActivityController<MainActivity> studio = studio();
        // The colour dialog is opened on top of the colour sheet, so both are showing when the
        // rebuild happens.
        openTool(studio.get(), 1, "Color").findViewById(R.id.preview_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation: the colour sheet and its dialog come back through their no-arg constructors, without the colours
        assertTrue(rebuiltWithNoSheet(studio, 1));
    }

    @Test
    public void theGlossyAndShapeSheetsCloseWhenTheStudioIsRebuiltWhileTheyShow() throws Exception {
        String[][] tools = {{"2", "Glossy"}, {"1", "Shape"}};
        for (String[] tool : tools) {
            int tab = Integer.parseInt(tool[0]);
            // Each tool gets a fresh studio; the assert below first shows that the sheet sits
            // among the tab page's child fragments before the rebuild.
            ActivityController<MainActivity> studio = studio();
            openTool(studio.get(), tab, tool[1]);
            assertFalse(tool[1], studio.get().getSupportFragmentManager().getFragments().get(tab).getChildFragmentManager().getFragments().isEmpty());
            // a rotation: the sheet and the panel it holds come back through their no-arg constructors, without what they edit
            assertTrue(tool[1], rebuiltWithNoSheet(studio, tab));
        }
    }

    private static ActivityController<MainActivity> studio() throws InterruptedException {
        // Returns the controller rather than the activity so that a test can recreate it, and only
        // once the first preview has been drawn.
        ActivityController<MainActivity> studio = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.await(() -> MainActivityTest.preview(studio.get()) != null);
        return studio;
    }

    /** Rebuilds the studio, as a rotation does; true when the tab then holds no sheet. */
    private static boolean rebuiltWithNoSheet(ActivityController<MainActivity> studio, int tab) {
        // recreate destroys the activity and builds a new one from saved state, so fragments come
        // back through the fragment manager and not through the test's code.
        studio.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is looked up again on the new activity; an empty child list means each restored
        // sheet or dialog closed itself.
        return studio.get().getSupportFragmentManager().getFragments().get(tab).getChildFragmentManager().getFragments().isEmpty();
    }
}
