/*
 * Runs DownloadThemeBlock, a Kotlin suspend block, to completion from Java and reads the final
 * state it leaves in ThemeDownloadViewModel.data. One download unpacks into a folder under
 * DrawableUtils.themeDir named after the theme. The other fails and ends as DownloadFailed with no
 * folder made. Requests go to the theme host that ContentServer.start() serves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadThemeBlockTest {
    @Before
    public void startServer() throws Exception {
        // The content server is started before each test so that the theme URLs get answers.
        ContentServer.start();
    }

    /**
     * download builds a fresh view model and theme for each call, so no state carries over between
     * tests. It returns whatever data holds once the block and the main looper have both finished.
     */
    private static Object download(String url, String themeName) throws Exception {
        ThemeDownloadViewModel viewModel = new ThemeDownloadViewModel();
        ThemeInfo theme = new ThemeInfo();
        theme.themeName = themeName;
        theme.url = url;
        DownloadThemeBlock block = new DownloadThemeBlock(viewModel, theme.url, themeName, theme, null);
        // A suspend block is called from Java with an explicit coroutine scope and continuation,
        // and runBlocking supplies both and waits for it to end.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(scope, cont));
        // States may be posted to the main looper, so the looper is drained before the last value
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.data.getValue();
    }

    @Test
    public void aThemeIsDownloadedAndUnpackedIntoItsFolder() throws Exception {
        Object state = download("https://themes.example/constellation_theme/Ocean.zip", "Ocean");
        // The state's string form is used as the failure message, so a wrong state shows what it
        // was.
        assertTrue(String.valueOf(state), state instanceof DownloadCompleted);
        assertTrue(new File(DrawableUtils.themeDir, "Ocean/wallpaper.jpg").isFile());
        assertTrue(DrawableUtils.fileExists(DrawableUtils.themeDir + "Ocean"));
    }

    @Test
    public void aMissingThemeEndsAsFailed() throws Exception {
        Object state = download("https://themes.example/constellation_theme/Nowhere.zip", "Nowhere");
        assertTrue(String.valueOf(state), state instanceof DownloadFailed);
        // A failed download leaves no theme folder behind.
        assertEquals(false, new File(DrawableUtils.themeDir, "Nowhere").exists());
    }
}
