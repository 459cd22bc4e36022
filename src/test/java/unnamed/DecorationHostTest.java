/*
 * Renders icons through DecorationHost.buildIcon and checks chosen pixels to show that each
 * IconConfig setting reaches the bitmap. The settings covered are background shape and fill, logo
 * colour mode, shadow, stroke, glossy, a turned and offset decoration, and an icon-pack mapping.
 * All tests use a solid green ColorDrawable as the app's own logo. Native graphics mode is needed
 * so the drawn pixels can be read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Offset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The icon studio's builder: each tool's setting shows in the built icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorationHostTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh context and host.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DecorationHost host = new DecorationHost(context);

    private Bitmap build(IconConfig config) {
        // The null component and false flag leave the icon pack out, and the empty list means no
        // decorations.
        return host.buildIcon(context, new ColorDrawable(Color.GREEN), null, false, config, Collections.emptyList());
    }

    @Test
    public void backgroundShapeColourAndLogo() {
        IconConfig config = new IconConfig();
        // The fill takes a list of hex codes in ARGB order, so #FF0000FF is opaque blue.
        config.getBackground().getFill().setHexCode(new ArrayList<>(Arrays.asList("#FF0000FF")));
        Bitmap icon = build(config);
        assertEquals(Color.BLUE, icon.getPixel(96, 12));     // the circle, above the logo
        assertEquals(Color.GREEN, icon.getPixel(96, 96));    // the logo in the middle
        assertEquals(0, Color.alpha(icon.getPixel(10, 10))); // outside the circle

        config.getBackground().setShape("round_rectangle");
        // A rounded rectangle fills the corner pixel that the circle left transparent.
        assertEquals(Color.BLUE, build(config).getPixel(10, 10));

        // render mode 0b010 paints the logo in its first colour
        config.getLogo().setMode(2);
        config.getLogo().getColors().get(0).setHexCode(new ArrayList<>(Arrays.asList("#FFFF0000")));
        assertEquals(Color.RED, build(config).getPixel(96, 96));
    }

    @Test
    public void shadowStrokeAndGlossyChangeTheIcon() {
        IconConfig config = new IconConfig();
        config.getBackground().getFill().setHexCode(new ArrayList<>(Arrays.asList("#FF0000FF")));
        // At size 0.8 the background no longer reaches row 184, so any alpha there after shadow is
        // turned on comes from the shadow alone.
        config.getBackground().setSize(0.8f);
        assertEquals(0, Color.alpha(build(config).getPixel(96, 184)));
        config.getBackground().getShadow().setEnabled(true);
        assertTrue(Color.alpha(build(config).getPixel(96, 184)) > 0);

        config.getBackground().getStroke().setEnabled(true);
        // Row 21 lies just inside the top edge of the shrunk shape, where the enabled stroke
        // paints white.
        assertEquals(Color.WHITE, build(config).getPixel(96, 21));

        // The stroke is turned off again so that glossy is the only change between the two builds
        // compared at row 30.
        config.getBackground().getStroke().setEnabled(false);
        int before = build(config).getPixel(96, 30);
        config.getGlobal().getGlossy().setEnabled(true);
        int after = build(config).getPixel(96, 30);
        assertNotEquals(before, after);
        // Glossy lightens the blue background there, which shows as a higher red channel.
        assertTrue(Color.red(after) > Color.red(before));
    }

    @Test
    public void aTurnedDecorationSitsWhereItsOffsetPutsIt() {
        IconConfig config = new IconConfig();
        config.getBackground().getFill().setHexCode(new ArrayList<>(Arrays.asList("#FF0000FF")));
        Decoration decoration = new Decoration();
        decoration.setRotation(180f);
        // The offset is a fraction of the icon's width. Against the centre at 96, 0.3 of 192
        // pixels is 57.6, so the decoration centre moves to about 154. The 180° turn is applied
        // about the decoration's own centre, so it does not move that point.
        decoration.setOffset(new Offset(0.3f, 0f));
        decoration.setFillColor(true);
        decoration.getFill().setHexCode(new ArrayList<>(Arrays.asList("#FFFF0000")));
        // turned in place, then moved right by the offset, like the logo and the background
        Bitmap icon = host.buildIcon(context, new ColorDrawable(Color.GREEN), null, false, config, Arrays.asList(decoration));
        assertEquals(Color.RED, icon.getPixel(154, 96));
        // an unreadable fill colour falls back to white instead of failing the build
        decoration.getFill().setHexCode(new ArrayList<>(Arrays.asList("#XYZ")));
        icon = host.buildIcon(context, new ColorDrawable(Color.GREEN), null, false, config, Arrays.asList(decoration));
        assertEquals(Color.WHITE, icon.getPixel(154, 96));
    }

    @Test
    public void appfilterGivesThePackDrawable() {
        // prepare reads the pack's appfilter, and the mappings are keyed by the component's
        // flattenToString form.
        host.prepare(context);
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.main.impl.MainActivity");
        assertEquals(Arrays.asList("ic_launcher_foreground"), host.getIconMappings().get(dialer.flattenToString()));
        // with the pack, the mapped drawable (a light green placeholder) is the logo
        Bitmap icon = host.buildIcon(context, new ColorDrawable(Color.GREEN), dialer, true, new IconConfig(), null);
        assertEquals(Color.rgb(0x3D, 0xDC, 0x84), icon.getPixel(96, 96));
    }
}
