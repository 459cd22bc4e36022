/*
 * Hosts the icon studio's tool tabs in a bare FragmentActivity and taps tool rows to check their
 * effect. A tap edits the tab's IconConfig, and every applied change sends an "UPDATE_ICONS"
 * broadcast, which the test reads from the application's shadow. The Shape tool goes through a
 * dialog whose shape list sets the background shape. A tab without an iconConfig ignores taps.
 * Icons are rebuilt with DecorationHost to confirm that the config change shows in pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/** The icon studio's tool tabs: a tapped tool changes the config and asks for a new preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTabsTest {

    /**
     * Items are set before the fragment is added, and commitNow makes its RecyclerView exist at
     * once. The manual measure and layout create the rows, so Shape is child 0 and Shadow is child
     * 1.
     */
    private static View showTools(FragmentActivity activity, IconConfigFragment tab) {
        tab.setItems(Arrays.asList(new ToolEntry("Shape", R.drawable.lib_ic_adaptive_shape_square_round),
                new ToolEntry("Shadow", R.drawable.icon_out_shadow_ic)));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = (RecyclerView) tab.getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        return list;
    }

    private static List<Intent> updates(FragmentActivity activity) {
        // Every broadcast the app has sent is returned in order, so the newest is the last one.
        return shadowOf(activity.getApplication()).getBroadcastIntents();
    }

    @Test
    public void shapeToolChangesTheBuiltIcon() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BackgroundTabFragment tab = new BackgroundTabFragment();
        IconConfig config = new IconConfig();
        tab.iconConfig = config;
        RecyclerView list = (RecyclerView) showTools(activity, tab);
        DecorationHost host = new DecorationHost(activity);
        ColorDrawable logo = new ColorDrawable(Color.GREEN);
        // With the default shape, corner point (22, 22) is transparent.
        assertEquals(0, Color.alpha(host.buildIcon(activity, logo, null, false, config, null).getPixel(22, 22)));

        // Shape opens the shape panel; a shape picked there becomes the background's
        list.getChildAt(0).performClick();
        // The Shape tap opens a dialog. Idling lets it show, and its shape list also needs layout
        // before child 1, the squircle, can be tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView shapes = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.shape_rv);
        shapes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shapes.layout(0, 0, 1080, 400);
        shapes.getChildAt(1).performClick();

        assertEquals("squircle", config.getBackground().getShape());
        assertEquals("UPDATE_ICONS", updates(activity).get(updates(activity).size() - 1).getAction());
        // The squircle reaches (22, 22), so the default fill, white here, now covers that point.
        assertEquals(Color.WHITE, host.buildIcon(activity, logo, null, false, config, null).getPixel(22, 22));

        // The second tool, Shadow, turns on the background shadow in the same config object.
        list.getChildAt(1).performClick();
        assertTrue(config.getBackground().getShadow().getEnabled());
    }

    @Test
    public void toolsWaitForTheConfig() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LogoTabFragment tab = new LogoTabFragment();
        RecyclerView list = (RecyclerView) showTools(activity, tab);
        int before = updates(activity).size();
        // Without an iconConfig the tap changes nothing and sends no broadcast.
        list.getChildAt(1).performClick();
        assertEquals(before, updates(activity).size());

        tab.iconConfig = new IconConfig();
        list.getChildAt(1).performClick();
        assertTrue(tab.iconConfig.getLogo().getShadow().getEnabled());
        // Logo's own sheet is not in the first commit: that tool changes nothing
        tab.onOptionClick(new ToolEntry("Logo", 0));
        assertFalse(tab.iconConfig.getLogo().getStroke().getEnabled());
        // Only the Shadow tap sent an update. The Logo option added none.
        assertEquals(before + 1, updates(activity).size());
    }
}
