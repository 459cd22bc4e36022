/*
 * Checks that IconShapeStore writes chosen shapes through a content provider update. The shape
 * names are joined with ';' into the "name" column. The row is /icon_shape_name, or
 * /icon_shape_name_preview when preview is set. The rows-changed count decides whether the handler
 * hears onSuccess or onError. A recording provider registered under the app's grid_control
 * authority takes the updates, and its static fields carry what it saw back to the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.customization.model.shape.IconShapeOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** A chosen icon shape is written to the launcher's customization provider. */
@RunWith(RobolectricTestRunner.class)
public class IconShapeStoreTest {

    /** Takes the rows written to it; answers 0 rows changed when told to fail. */
    public static class RecordingProvider extends ContentProvider {
        /**
         * The fields are static because Robolectric builds the provider instance itself. answer is
         * the rows-changed count that update returns, and the test sets it back to 1 at the end.
         */
        static Uri lastUri;
        static String lastName;
        static int answer = 1;

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            lastUri = uri;
            // Only the "name" column is captured, since that is where the joined shape names go.
            lastName = values.getAsString("name");
            return answer;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The handler appends to outcome, so the string records the order in which the callbacks
     * fired.
     */
    private final StringBuilder outcome = new StringBuilder();
    private final LayoutHandler handler = new LayoutHandler() {
        @Override
        public void onSuccess() {
            outcome.append("ok;");
        }

        @Override
        public void onError(Throwable error) {
            outcome.append("error;");
        }
    };

    @Test
    public void chosenShapesAreJoinedIntoTheShapeRowOrItsPreviewRow() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider is registered under the package name plus ".grid_control" so that the
        // store's updates reach it.
        Robolectric.setupContentProvider(RecordingProvider.class, context.getPackageName() + ".grid_control");
        // The singleton is cleared so getInstance builds a store for this context, and it is
        // cleared again afterwards so later tests start fresh.
        IconShapeStore.instance = null;
        IconShapeStore store = IconShapeStore.getInstance(context);
        ArrayList<IconShapeOption> shapes = new ArrayList<>(Arrays.asList(
                new IconShapeOption("Circle", 0, "circle"), new IconShapeOption("Square", 0, "square")));

        store.saveShapes(shapes, handler);
        assertEquals("/icon_shape_name", RecordingProvider.lastUri.getPath());
        // Shape names are joined with ';' in list order: Circle and Square give "circle;square".
        assertEquals("circle;square", RecordingProvider.lastName);

        // preview switches the target row, an empty list joins to "", and an answer of 0 rows
        // changed makes the store call onError.
        store.preview = true;
        RecordingProvider.answer = 0;
        store.saveShapes(new ArrayList<>(), handler);
        assertEquals("/icon_shape_name_preview", RecordingProvider.lastUri.getPath());
        assertEquals("", RecordingProvider.lastName);
        assertEquals("ok;error;", outcome.toString());
        RecordingProvider.answer = 1;
        IconShapeStore.instance = null;
    }
}
