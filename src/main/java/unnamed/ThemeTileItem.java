package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.customization.model.color.ColorOption;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The colour customization's state: the colour settings applied now, which a colour option is
 * checked against. They are read from the launcher's customization provider ("color_cfg").
 */
public final class ThemeTileItem implements ColorOptionState {

    /** One applied colour setting: its style, its source and all its stored values. */
    public static final class AppliedColor {
        public final String style;
        public final String source;
        public final HashMap<String, String> colorMap;

        public AppliedColor(String style, String source, HashMap<String, String> colorMap) {
            this.style = style;
            this.source = source;
            this.colorMap = colorMap;
        }
    }

    public final Context context;
    public final ContentResolver contentResolver;
    private final MaskStore mUris;
    private List<AppliedColor> mItems;

    public ThemeTileItem(Context context, ContentResolver contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;
        mUris = new MaskStore(context);
    }

    public List<AppliedColor> getItems() {
        return mItems;
    }

    public void setItems(List<AppliedColor> items) {
        mItems = items;
    }

    /** The setting stored in the provider; none when the provider has none or it isn't JSON. */
    public List<AppliedColor> getDefaultItems() {
        List<AppliedColor> items = new ArrayList<>();
        String stored = null;
        try (Cursor cursor = contentResolver.query(mUris.getUri("color_cfg"), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        if (TextUtils.isEmpty(stored)) {
            return items;
        }
        try {
            JSONObject json = new JSONObject(stored);
            HashMap<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
            if (!values.isEmpty()) {
                items.add(new AppliedColor(json.optString(ColorOption.KEY_STYLE),
                        json.optString(ColorOption.KEY_SOURCE), values));
            }
        } catch (JSONException e) {
            // A stored value that isn't JSON applies nothing.
        }
        return items;
    }
}
