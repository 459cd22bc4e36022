/*
 * Checks where ScreenLayoutManager places items on a small grid once its first page exists, and
 * that a page it allocates is written to the WorkspaceScreens table after the first.
 */
package com.torrovex.launcher.themepack.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.torrovex.launcher.LauncherSettings;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fillsAPageThenPlacesOnANewPage() throws Exception {
        // The assertions trace a 2 by 2 grid: a 2 by 1 span takes row 0 at (0, 0), index placement
        // then fills (0, 1) and (1, 1), and a further request finds no free cell and gets null.
        ScreenLayoutManager manager = new ScreenLayoutManager(2, context, 2);
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> manager.ensureFirstPage(cont));
        assertEquals(1L, manager.getScreenId());

        assertEquals(new Pair<>(0, 0), manager.positionForSpan(2, 1));
        assertEquals(new Pair<>(0, 1), manager.positionForIndex());
        assertEquals(new Pair<>(1, 1), manager.positionForIndex());
        assertNull(manager.positionForIndex());

        // The new page gets screen id 2 and starts empty, so even a full 2 by 2 span fits at (0,
        // 0).
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> manager.allocateNewPage(cont));
        assertEquals(2L, manager.getScreenId());
        assertEquals(new Pair<>(0, 0), manager.positionForSpan(2, 2));

        try (Cursor c = context.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI,
                new String[] {"_id"}, null, null, "screenRank")) {
            // The new page is ranked after the first one.
            assertEquals(2, c.getCount());
            c.moveToLast();
            assertEquals(2L, c.getLong(0));
        }
    }
}
