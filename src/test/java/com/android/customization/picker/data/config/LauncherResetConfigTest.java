/*
 * Parses a reset layout from JSON with Gson and checks the per-widget validation on a grid 4 cells
 * wide.
 */
package com.android.customization.picker.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

import unnamed.Invalid;
import unnamed.Valid;

public class LauncherResetConfigTest {

    @Test
    public void validateListsEachWidgetsErrorsWithItsIndex() {
        LauncherResetConfig config = new Gson().fromJson("{\"widgets\":["
                + "{\"widget_type\":\"clock\",\"cell_x\":0,\"cell_y\":0,\"span_x\":4,\"span_y\":2},"
                + "{\"widget_type\":\"toaster\",\"cell_x\":3,\"cell_y\":0,\"span_x\":2,\"span_y\":2}],"
                + "\"layout_gravity\":\"bottom-up\"}", LauncherResetConfig.class);
        // "bottom-up" in the JSON becomes BOTTOM_TOP.
        assertEquals(LayoutGravity.BOTTOM_TOP, config.getLayoutGravity());
        // Widget 1 starts at cellX 3 with spanX 2, and 3 + 2 = 5 > 4; toaster is no known type.
        // Both errors carry index 1 and come in that order.
        assertEquals(Arrays.asList(
                "Widget[1]: spanX(2) out of bounds, cellX(3) + spanX(2) > maxGridX(4)",
                "Widget[1]: Unknown widget type identifier: toaster"),
                ((Invalid) config.validate(4, 6)).getErrors());
        // Widget 0 reaches 0 + 4 = 4, which is not over 4, so it gets the shared Valid instance.
        assertSame(Valid.INSTANCE, config.getWidgets().get(0).validate(4, 6));
    }
}
