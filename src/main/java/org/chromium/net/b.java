/*
 * Returns the JSON object stored under a key, creating and storing an empty one when none is
 * there.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b {

    public static JSONObject a(JSONObject parent, String key) {
        // optJSONObject also returns null when the key holds a non-object value, so such a value
        // is replaced by the new empty object.
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            try {
                parent.put(key, child);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Failed adding a default object for key [" + key + "]", e);
            }
        }
        return child;
    }
}
