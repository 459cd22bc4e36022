package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    @After
    public void clearList() {
        RecommendStore.items.clear();
    }

    @Test
    public void theRecommendedListKeepsTheAppsNotInstalledFromTheKeptConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecommendStore.save(app, "{\"recommend_data\":[{\"appname\":\"Notes\",\"pkgname\":\"com.example.notes\"},"
                + "{\"appname\":\"Launcher\",\"pkgname\":\"" + app.getPackageName() + "\"}]}");
        new StartupTask(app, 1).run();
        assertEquals(1, RecommendStore.items.size());
        assertEquals("com.example.notes", ((RecommendItem) RecommendStore.items.get(0)).packageName);
    }
}
