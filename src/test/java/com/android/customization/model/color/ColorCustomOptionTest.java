/*
 * Registers a fake content provider whose every query returns one row holding
 * ColorCfgProvider.stored, then checks isActive through ThemeTileItem against it. stored is
 * static, so the test writes it directly and the provider instance that Robolectric makes reads
 * the same value. A second test inflates the colour tile layout and binds options to one tile.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ThemeTileItem;

/** A colour option counts as applied when the provider's "color_cfg" holds what it writes. */
@RunWith(RobolectricTestRunner.class)
public class ColorCustomOptionTest {

    /** Answers "color_cfg" with the value last stored. */
    public static class ColorCfgProvider extends ContentProvider {
        static String stored;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Projection, selection and URI are ignored: one column, string_value, and one row,
            // which holds null until a test sets stored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"string_value"});
            cursor.addRow(new Object[]{stored});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            // Reports 0 rows and changes nothing; only the test sets stored.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Builds a one-colour option: the foreground info gets the given type and colour, the
     * background info no type and its colour.
     */
    private static ColorCustomOption option(String type, int fg, int bg) {
        ColorCustomOption.ColorCustomInfo fgInfo = new ColorCustomOption.ColorCustomInfo(type);
        fgInfo.setColors(new int[]{fg});
        ColorCustomOption.ColorCustomInfo bgInfo = new ColorCustomOption.ColorCustomInfo();
        bgInfo.setColors(new int[]{bg});
        return new ColorCustomOption(new ArrayList<>(Arrays.asList(fgInfo)),
                new ArrayList<>(Arrays.asList(bgInfo)), "Sunset", new ArrayList<>(), "");
    }

    @Test
    public void theStoredOptionIsActiveAndAnotherIsNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric binds the provider to this authority, so queries for it through the
        // application's content resolver reach ColorCfgProvider.
        Robolectric.setupContentProvider(ColorCfgProvider.class, context.getPackageName() + ".grid_control");
        ColorCustomOption applied = option(ColorCustomOption.ColorCustomInfo.COLOR_TYPE_NORMAL, 0xFFFF0000, 0xFFFFFFFF);
        // The stored text is exactly what the applied option produces, the match isActive has to
        // find.
        ColorCfgProvider.stored = applied.getJsonPackages(true).toString();

        assertTrue(applied.isActive(new ThemeTileItem(context, context.getContentResolver())));
        // Differs only in foreground colour, so a match must compare colours and not just the name
        // Sunset.
        ColorCustomOption other = option(ColorCustomOption.ColorCustomInfo.COLOR_TYPE_NORMAL, 0xFF00FF00, 0xFFFFFFFF);
        assertFalse(other.isActive(new ThemeTileItem(context, context.getContentResolver())));
        // An empty stored value counts as no colour applied.
        ColorCfgProvider.stored = "";
        assertFalse(applied.isActive(new ThemeTileItem(context, context.getContentResolver())));
    }

    @Test
    public void tilesShowTheirSwatchesOrTheirTypesIcon() {
        Context context = RuntimeEnvironment.getApplication();
        View tile = LayoutInflater.from(context).inflate(R.layout.color_option, null);
        option(ColorCustomOption.ColorCustomInfo.COLOR_TYPE_NORMAL, 0xFFFF0000, 0xFFFFFFFF).bindThumbnailTile(tile);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.stroke).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.color_preview_empty).getVisibility());

        // The same tile is bound again, so this bind must itself turn the empty preview back to
        // visible after the first bind hid it.
        option(ColorCustomOption.ColorCustomInfo.COLOR_TYPE_RANDOM, 0, 0).bindThumbnailTile(tile);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.color_preview_empty).getVisibility());
    }
}
