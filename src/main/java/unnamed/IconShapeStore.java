/*
 * Keeps one process-wide store, created lazily, that writes the chosen icon shapes to a content
 * provider table. saveShapes joins each option's shape string with ';' and writes the result as
 * the "name" column. It writes to the preview table or the live table, depending on the preview
 * flag. The handler gets onSuccess only when exactly one row was updated.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.shape.IconShapeOption;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeStore implements ColorOptionState {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    public static IconShapeStore instance;
    public final IconMaskRepository provider;
    public final Context context;
    public final ContentResolver resolver;
    /**
     * When true, saveShapes writes to the preview table instead of the live one.
     */
    public boolean preview = false;

    public IconShapeStore(Context context, IconMaskRepository provider, ContentResolver resolver) {
        this.provider = provider;
        this.context = context;
        this.resolver = resolver;
    }

    public static IconShapeStore getInstance(Context c) {
        if (instance == null) {
            Context appContext = c.getApplicationContext();
            appContext.getString(R.string.grid_control_metadata_name);
            IconMaskRepository provider = new IconMaskRepository(appContext, 1);
            ContentResolver resolver = c.getContentResolver();
            instance = new IconShapeStore(c, provider, resolver);
        }
        return instance;
    }

    public final void saveShapes(ArrayList shapes, LayoutHandler handler) {
        StringBuffer sb = new StringBuffer();
        // Puts a separator between shapes but not after the last one: shapes A, B and C give
        // "A;B;C", and an empty list gives "".
        for (int i = 0; i < shapes.size(); i++) {
            sb.append(((IconShapeOption) shapes.get(i)).shapeString);
            if (i != shapes.size() - 1) {
                sb.append(";");
            }
        }
        String str = sb.toString();
        ContentValues values = new ContentValues();
        values.put("name", str);
        String tableName = this.preview ? "icon_shape_name_preview" : "icon_shape_name";
        // Uses the provider's own context resolver, not the resolver field. An update count other
        // than 1, including 0, ends in onError(null).
        if (this.provider.context.getContentResolver()
                .update(this.provider.store.getUri(tableName), values, null, null) == 1) {
            handler.onSuccess();
            return;
        }
        handler.onError(null);
    }
}
