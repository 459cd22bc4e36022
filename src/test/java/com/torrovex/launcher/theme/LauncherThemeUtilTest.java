/*
 * Checks LauncherThemeUtil's theme handling with real graphics. The theme package name falls back
 * to a built-in default, which is then stored. Colour-adapter themes are read from an
 * "icon_color_adapter.json" in either of two JSON formats, and mergeBitmap cuts an icon to a mask.
 * setUp clears the static theme package and points DrawableUtils at a themes folder under the
 * files dir. writeTheme creates the file there and records its folder name with IconThemeBase
 * before each theme is loaded.
 */
package com.torrovex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.android.customization.model.color.ColorCustomOption;
import com.welrovan.theme.IconThemeBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.DrawableUtils;
import unnamed.IconShape;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherThemeUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // S_THEME_PKG is static, so clearing it keeps a theme from carrying over between tests in
        // the same run.
        LauncherThemeUtil.S_THEME_PKG = "";
        DrawableUtils.themeDir = context.getFilesDir() + File.separator + "themes" + File.separator;
    }

    /** With no theme chosen, the build's default theme is stored and returned; a stored one wins. */
    @Test
    public void themePackageNameFallsBackToTheBuildsDefaultAndKeepsAChosenOne() {
        // With the flag true, the fallback is also written to "pref_theme_package_name", as the
        // next assertion checks.
        assertEquals("com.welrovan.theme.Oppo Theme", LauncherThemeUtil.getThemePackageName(context, true));
        assertEquals("com.welrovan.theme.Oppo Theme", PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", null));
        IconThemeBase.setThemePackageName(context, "com.oro.launcher.o.round");
        // Once a package is stored, false still returns the default while true returns the stored
        // one, so the flag decides whether the stored choice is consulted.
        assertEquals("com.welrovan.theme.Oppo Theme", LauncherThemeUtil.getThemePackageName(context, false));
        assertEquals("com.oro.launcher.o.round", LauncherThemeUtil.getThemePackageName(context, true));
    }

    /** A downloaded colour-adapter theme in the option format: its shapes and hex colours are read. */
    @Test
    public void zipThemeWithOptionFormatColoursReadsShapesAndColours() throws Exception {
        writeTheme("blue_pack", "{\"pre_method\":\"\",\"icon_shape\":\"circle;teardrop;nonsense\","
                + "\"icon_colors\":[{\"fg\":[{\"color_hex\":[\"#FF0000\",\" \"]}],\"bg\":[{\"colors\":[-16776961]}]}]}");
        LauncherThemeUtil theme = new LauncherThemeUtil();
        // The named package is not installed, yet the test expects the colours from the theme file
        // written above.
        theme.setThemePackage(context, "com.example.not.installed");

        assertTrue(theme.isIconColorAdapterTheme);
        assertNull(theme.iconPackConfig.colorPackBean);
        // An unknown shape name such as "nonsense" is dropped, leaving circle and teardrop in
        // their order.
        assertEquals(Arrays.asList(IconShape.CIRCLE, IconShape.TEARDROP), theme.iconPackConfig.shapes);
        ColorCustomOption option = theme.iconPackConfig.colorOptionBean.getIcon_colors().get(0);
        assertEquals(Color.RED, option.getForegroundColors().get(0).getColors()[0]);
        assertEquals("a blank colour counts as black", Color.BLACK, option.getForegroundColors().get(0).getColors()[1]);
        // Integer colours pass through unchanged: -16776961 is 0xFF0000FF, which equals
        // Color.BLUE.
        assertEquals(Color.BLUE, option.getBackgroundColors().get(0).getColors()[0]);
        assertTrue(theme.isThemeInitFinish);
    }

    /** The scheme format: each scheme's colours come from the raw JSON, by position. */
    @Test
    public void zipThemeWithSchemeFormatKeepsEachSchemesColours() throws Exception {
        // This format carries positions and colorTypes, and is expected to fill colorPackBean.
        writeTheme("green_pack", "{\"icon_colors\":[{\"bg\":[{\"colors\":[-16711936],\"positions\":[0.5]}],"
                + "\"fg\":[{\"colors\":[-1,-16777216],\"colorTypes\":[\"color_normal\"]}]}]}");
        LauncherThemeUtil theme = new LauncherThemeUtil();
        theme.setThemePackage(context, "com.example.other.theme");

        assertNotNull(theme.iconPackConfig.colorPackBean);
        ColorCustomOption.ColorCustomInfo fg = theme.iconPackConfig.colorPackBean.getIcon_colors().get(0).getFgColors().get(0);
        // -1 and -16777216 are 0xFFFFFFFF and 0xFF000000, that is white then black, kept in order.
        assertEquals(Arrays.toString(new int[]{Color.WHITE, Color.BLACK}), Arrays.toString(fg.getColors()));
        assertEquals("color_normal", fg.getColorTypes()[0]);
        ColorCustomOption.ColorCustomInfo bg = theme.iconPackConfig.colorPackBean.getIcon_colors().get(0).getBgColors().get(0);
        assertEquals(0.5f, bg.getPositions()[0], 0f);
    }

    /** Merging an icon into a round mask: the corners are cut, the centre keeps the icon's colour. */
    @Test
    public void mergeBitmapCutsTheIconToTheMask() {
        // maskOutRect is static and is cleared so no earlier merge leaves it set.
        LauncherThemeUtil.maskOutRect.setEmpty();
        int size = 96;
        Bitmap background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.WHITE);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.GREEN);
        // The mask is opaque outside a centred circle: DST_OUT removes the icon there.
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                // The circle has radius 40 in a 96 pixel square: the centre (48, 48) falls inside
                // it, while the corner (2, 2) is about 65 pixels out, in the opaque part.
                mask.setPixel(x, y, dx * dx + dy * dy < 40 * 40 ? Color.TRANSPARENT : Color.BLACK);
            }
        }
        Bitmap merged = LauncherThemeUtil.mergeBitmap(background, icon, null, mask, 1f, false);

        // A scale of 1f keeps the result the same 96 pixel width as the inputs.
        assertEquals(size, merged.getWidth());
        assertEquals(Color.GREEN, merged.getPixel(size / 2, size / 2));
        assertEquals(Color.WHITE, merged.getPixel(2, 2));
        // mergeBitmap recycles the icon it is given, so callers must not reuse that bitmap
        // afterwards.
        assertTrue(icon.isRecycled());
    }

    /**
     * IconThemeBase records the folder name, not a package name, which the loads in these tests
     * are expected to find under themeDir.
     */
    private void writeTheme(String fileName, String json) throws Exception {
        File dir = new File(DrawableUtils.themeDir, fileName);
        dir.mkdirs();
        Files.write(new File(dir, "icon_color_adapter.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        IconThemeBase.setThemeFileName(context, fileName);
    }
}
