/*
 * Starts the launcher with one extra app installed and waits until RecommendStore.items is filled
 * from the recommend config that the launcher asks for at start. It then checks that exactly one
 * entry is kept, com.example.music. The list and AdManager2.instance are static, so both are
 * cleared before and after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.TestApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    @Before
    @After
    public void clearList() {
        // The recommend list and the ad manager are static, so they are cleared on both sides of
        // the test to keep other tests from seeing them.
        RecommendStore.items.clear();
        AdManager2.instance = null;
    }

    @Test
    public void theLauncherLoadsTheRecommendConfigAtStartAndKeepsTheAppsNotInstalled() throws Exception {
        standin.ContentServer.start();
        // Notes is installed so that it counts as already on the device when the config is read.
        TestApps.install("com.example.notes", "Notes");
        Robolectric.buildActivity(Launcher.class).setup();
        // the config is asked for and read on the ad manager's threads
        for (int i = 0; i < 500 && RecommendStore.items.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, RecommendStore.items.size());
        assertEquals("com.example.music", ((RecommendItem) RecommendStore.items.get(0)).packageName);
    }
}
