/*
 * Drives the launcher end to end under Robolectric to check composed widgets. A theme pack holding
 * one style is applied through ApplyActivity, then the launcher is started. The tests walk the
 * workspace view tree to the ComposeWidgetView and check the views its style made. Style changes
 * arrive either from the widget's theme dialog or as WidgetApplyEvent posts on ThemeEventHub. The
 * tests drain the model worker and main loopers after steps whose results are queued there. Native
 * graphics mode lets a test read real pixel values from a decoded bitmap.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.manager.WidgetApplyInfo;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.themepack.AllocatingAppWidgetHost;
import com.torrovex.launcher.themepack.ThemePackProvider;
import com.torrovex.launcher.themepack.apply.ApplyActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import unnamed.ThemeEventHub;
import unnamed.WidgetApplyEvent;
import unnamed.WidgetRequestDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllocatingAppWidgetHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeWidgetTest {
    /**
     * A two-by-two style named clock with one custom_widget layer holding two views: a red text
     * reading Ocean at (1,1) and an image from badge.png at (1,10). Later tests build other styles
     * from it by plain string replacement, so the substrings "span_x":2, "#FF0000", "clock",
     * ocean_badge and the ImageView/bg pair must stay exactly as written here.
     */
    private static final String STYLE = "{\"name\":\"clock\",\"span_x\":2,\"span_y\":2,\"layer\":[{\"type\":\"custom_widget\","
            + "\"views\":[{\"view_id\":\"ocean_title\",\"view_type\":\"TextView\",\"text\":\"Ocean\",\"text_color\":\"#FF0000\","
            + "\"position\":{\"x\":1,\"y\":1,\"width\":20,\"height\":6}},"
            + "{\"view_id\":\"ocean_badge\",\"view_type\":\"ImageView\",\"bg\":\"badge.png\","
            + "\"position\":{\"x\":1,\"y\":10,\"width\":10,\"height\":10}}]}]}";

    /**
     * Parent folders are created first because the style paths used here sit several levels below
     * folders that may not exist yet; an existing file is overwritten.
     */
    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    public static void idle() {
        // The worker looper is drained before the main one, so anything the worker posts back to
        // the main thread is run by the second call.
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first pre-order search that checks the root itself first. When several views
        // match, the earliest child in each group wins. It returns null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view that the style's view entry of that view_id made. */
    static View layer(ComposeWidgetView widget, String viewId) {
        // Matches on the ViewInfo tag of each added view, not on Android ids, because a style's
        // view_id is a string. It throws instead of returning null, so a missing layer fails the
        // test with its name.
        for (View view : widget.addedViews) {
            if (view.getTag() instanceof ViewInfo && viewId.equals(((ViewInfo) view.getTag()).getView_id())) {
                return view;
            }
        }
        throw new AssertionError("no view " + viewId);
    }

    /** Applies a theme pack whose one widget is the composed widget with STYLE, then starts the launcher. */
    static Launcher applyPackAndStart() throws Exception {
        // The pack folder ocean and widget folder clock must match theme_name and widget_name in
        // the apply JSON below, or the style is not found.
        File root = ThemePackProvider.install();
        write(new File(root, "ocean/widgets/clock/layer_cfg.json"), STYLE);
        // A solid 8 by 8 picture, so any inside pixel, such as (4,4) read in the first test, has
        // exactly this colour.
        ThemePackProvider.png(new File(root, "ocean/widgets/clock/badge.png"), 8, 8, 0xff2266aa);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("theme_pack_apply_json",
                "{\"version\":1,\"theme_name\":\"ocean\",\"widgets\":[{\"widget_name\":\"clock\",\"span_x\":2,\"span_y\":2}]}");
        ActivityController<ApplyActivity> apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup();
        // Applying finishes asynchronously, so this polls by idling the main looper and sleeping
        // 10 ms, up to 2000 times, which is about 20 seconds. It does not fail on timeout; a stuck
        // apply shows up in the later assertions.
        for (int i = 0; i < 2000 && !apply.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Started only after the apply has finished, so the launcher's first load sees the pack's
        // widget. visible() attaches the window so views get measured and laid out.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        idle();
        return launcher;
    }

    @Test
    public void aThemePacksComposedWidgetShowsItsLayersOnTheHomeScreen() throws Exception {
        Launcher launcher = applyPackAndStart();

        ComposeWidgetWrapView wrap = find(launcher.mWorkspace, ComposeWidgetWrapView.class);
        assertNotNull("the composed widget is on the home screen", wrap);
        ComposeWidgetView widget = wrap.getComposeView();
        assertEquals("clock", widget.getWidgetType());
        TextView title = (TextView) layer(widget, "ocean_title");
        assertEquals("Ocean", title.getText().toString());
        // The style's #FF0000 parsed as a colour int carries full alpha, giving 0xFFFF0000.
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        ImageView badge = (ImageView) layer(widget, "ocean_badge");
        // Checks a pixel of the decoded badge.png, so a blank or default image would fail here
        // where a null check would pass.
        assertEquals("the pack's picture", 0xff2266aa, ((BitmapDrawable) badge.getDrawable()).getBitmap().getPixel(4, 4));
        // A positive width shows the widget was laid out in its cell, not only created.
        assertTrue(widget.getWidth() > 0);
    }

    @Test
    public void aStylePickedInTheWidgetsThemeDialogAppliesToIt() throws Exception {
        // The assertion on the dialog's list below expects the server's styles, so ContentServer
        // is started before the dialog is opened.
        standin.ContentServer.start();
        Launcher launcher = applyPackAndStart();
        ComposeWidgetWrapView wrap = find(launcher.mWorkspace, ComposeWidgetWrapView.class);
        ((LauncherAppWidgetHostView) wrap.getParent()).performLongClick();
        QuickAction menu = launcher.mWorkspace.mQuickAction;
        // Tag 105 picks the popup entry that opens the widget's style dialog, which is then found
        // by its fragment tag widget_dialog.
        menu.onClick(QuickAction.getPopupWindow(menu).getContentView().findViewWithTag(105));
        shadowOf(Looper.getMainLooper()).idle();
        WidgetRequestDialog dialog = (WidgetRequestDialog) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        RecyclerView styles = dialog.getView().findViewById(R.id.rv);
        // Styles load asynchronously; this polls until at least two are present, capped at about
        // 20 seconds.
        for (int i = 0; i < 2000 && styles.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("the server's styles", 2, styles.getAdapter().getItemCount());
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // needs this step.
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        styles.layout(0, 0, 1080, 1920);
        styles.getChildAt(0).findViewById(R.id.iv_img).performClick();

        ComposeWidgetView widget = wrap.getComposeView();
        // Applying the tapped style is asynchronous; this polls until the widget reports the new
        // type.
        for (int i = 0; i < 2000 && !"sunrise_clock".equals(widget.getWidgetType()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("sunrise_clock", widget.getWidgetType());
        assertEquals("Sunrise", ((TextView) layer(widget, "sunrise_title")).getText().toString());
        // The chosen style is also stored for the widget's appWidgetId, not only shown on the
        // view.
        assertEquals("kept for the widget", "sunrise_clock", ColorWidgetBean$Companion.getWidgetType(launcher, widget.appWidgetId));
        // The mark on the tapped row shows the list tracks which style is applied.
        assertEquals(View.VISIBLE, styles.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void aStyleEventIsKeptForTheWidgetAndAWiderStyleWidensItWhereThereIsRoom() throws Exception {
        // The launcher's first page is there before the pack comes, so the pack's widget gets a page of its own.
        Robolectric.buildActivity(Launcher.class).setup();
        // Without this first launch the pack's widget would not get a page of its own, and the
        // later width checks would depend on other items.
        idle();
        Launcher launcher = applyPackAndStart();
        ComposeWidgetWrapView wrap = find(launcher.mWorkspace, ComposeWidgetWrapView.class);
        ComposeWidgetView widget = wrap.getComposeView();
        // Styles posted by name are read from res/compose_widget/<name>/layer_cfg.json in the
        // external files folder. This one only raises span_x from 2 to 4.
        write(new File(launcher.getExternalFilesDir(null), "res/compose_widget/wide/layer_cfg.json"),
                STYLE.replace("\"span_x\":2", "\"span_x\":4"));

        // idle() after the post runs the work the style change queues on both loopers.
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("compose_widget", "wide", "")));
        idle();
        assertEquals("wide", widget.getWidgetType());
        assertEquals("wide", ColorWidgetBean$Companion.getWidgetType(launcher, widget.appWidgetId));
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) ((View) wrap.getParent()).getTag();
        // Both the stored item and the live cell layout params must show the new span of 4.
        assertEquals("the style's four cells", 4, info.spanX);
        assertEquals(4, ((CellLayout.LayoutParams) ((View) wrap.getParent()).getLayoutParams()).cellHSpan);

        // A style wider than the page leaves the widget as it is.
        write(new File(launcher.getExternalFilesDir(null), "res/compose_widget/huge/layer_cfg.json"),
                STYLE.replace("\"span_x\":2", "\"span_x\":9"));
        // A span_x of 9 is wider than the page. The type still switches to huge, but the span
        // stays at the 4 set by the previous step.
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("compose_widget", "huge", "")));
        idle();
        assertEquals("huge", widget.getWidgetType());
        assertEquals(4, info.spanX);

        // A style that styles the layer's own background and gives a text a bad selected colour.
        write(new File(launcher.getExternalFilesDir(null), "res/compose_widget/own/layer_cfg.json"),
                STYLE.replace("ocean_badge", "text_clock_bg").replace("\"#FF0000\"", "\"bad #880000\",\"role_color\":\"accent\""));
        // Renaming ocean_badge to text_clock_bg makes the style target the layer's own background
        // view, which then takes R.id.text_clock_bg. The text colour becomes an unparseable string
        // with a role_color, so the selected-state colour falls back to white, 0xFFFFFFFF.
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("compose_widget", "own", "")));
        idle();
        assertEquals("own", widget.getWidgetType());
        assertEquals(R.id.text_clock_bg, layer(widget, "text_clock_bg").getId());
        assertEquals("the bad colour's fallback", 0xFFFFFFFF, ((TextView) layer(widget, "ocean_title")).getTextColors()
                .getColorForState(new int[]{android.R.attr.state_selected}, 0));

        // A shape layer drawn from the style's SVG is drawn again when the widget comes back to a page.
        File svgStyle = new File(launcher.getExternalFilesDir(null), "res/compose_widget/svg");
        // A 10 by 10 SVG filled with one colour.
        write(new File(svgStyle, "shape.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 10 10\">"
                + "<rect width=\"10\" height=\"10\" fill=\"#2266aa\"/></svg>");
        // Renames the style to svg and turns the image entry into a ShapeSvgView drawn from
        // shape.svg; its view_id stays ocean_badge, which the check below relies on.
        write(new File(svgStyle, "layer_cfg.json"), STYLE.replace("\"clock\"", "\"svg\"")
                .replace("\"ImageView\",\"bg\":\"badge.png\"", "\"ShapeSvgView\",\"bg\":\"shape.svg\""));
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("compose_widget", "svg", "")));
        idle();
        View hostView = (View) wrap.getParent();
        ViewGroup cells = (ViewGroup) hostView.getParent();
        // Removing and re-adding the host view runs the widget's detach and attach paths, after
        // which the shape must be drawn again.
        cells.removeView(hostView);
        cells.addView(hostView);
        idle();
        assertNotNull("the shape is drawn", ((ImageView) layer(widget, "ocean_badge")).getDrawable());
    }

    @Test
    public void aWidgetTakenOffThePageStopsListeningForStyleEvents() throws Exception {
        Launcher launcher = applyPackAndStart();
        ComposeWidgetWrapView wrap = find(launcher.mWorkspace, ComposeWidgetWrapView.class);
        View hostView = (View) wrap.getParent();
        ((ViewGroup) hostView.getParent()).removeView(hostView);
        // Reads the hub's private observers list by reflection, so renaming that field breaks this
        // test.
        List<?> observers = ReflectionHelpers.getField(ThemeEventHub.instance, "observers");
        assertFalse(observers.contains(wrap.getComposeView().getWidgetApplyObserver()));
    }
}
