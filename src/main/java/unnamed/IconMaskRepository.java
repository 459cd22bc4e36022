/*
 * Keeps a context and a MaskStore, and turns a JSON string into an icon mask option whose drawable
 * is looked up by name in the app's own package.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.customization.model.mask.IconMaskOption;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class IconMaskRepository {
    public final Context context;
    public final MaskStore store;

    public IconMaskRepository(Context context, int n) {
        // Both branches set up the same store and context, so n does not change the result.
        switch (n) {
            default: {
                new ArrayList();
                this.store = new MaskStore(context);
                this.context = context;
                return;
            }
            case 1: {
                new ArrayList();
                this.store = new MaskStore(context);
                this.context = context;
                return;
            }
        }
    }

    /**
     * Returns null for malformed JSON, for a missing or empty mask_name, for the name none, or for
     * a name with no matching drawable; otherwise the option carries the scale and offsets.
     * Numeric keys that are missing come through optDouble as NaN.
     */
    public static IconMaskOption parseMaskOption(Context context, String json) {
        try {
            var o = new JSONObject(json);
            var maskName = o.optString("mask_name");
            var maskScale = (float) o.optDouble("mask_scale");
            var maskOffsetX = (float) o.optDouble("mask_offsetX");
            var maskOffsetY = (float) o.optDouble("mask_offsetY");
            String packageName = context.getPackageName();
            int res = context.getResources().getIdentifier(maskName, "drawable", packageName);
            if (!TextUtils.equals("none", maskName) && !TextUtils.isEmpty(maskName) && res != 0) {
                IconMaskOption iconMaskOption = new IconMaskOption(maskName, res, maskName);
                iconMaskOption.scale = maskScale;
                iconMaskOption.offsetX = maskOffsetX;
                iconMaskOption.offsetY = maskOffsetY;
                return iconMaskOption;
            }
        } catch (JSONException e) {
        }
        return null;
    }
}
