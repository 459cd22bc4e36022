/*
 * Keeps one random id in its own preferences file and turns FileRecord messages into a JSON array
 * and back. toJsonArray and parseMessages must agree on the key names. FileRecord's url field
 * travels under "time", so renaming a key on one side breaks reading on the other.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The feedback screen's user id, and its messages to and from JSON. */
public final class WithContextHelper {
    private WithContextHelper() {
    }

    /** An id made once for this install and kept. */
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("feedback_user", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            // Only a call that finds no stored uid makes one. apply() updates the in-memory
            // preferences at once, so later calls in this process read the same id back.
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    /** Each message as {"title": text, "time": when, "index", "enabled"}. */
    public static JSONArray toJsonArray(List messages) {
        JSONArray array = new JSONArray();
        for (Object item : messages) {
            // Every item must be a FileRecord; any other type throws ClassCastException.
            FileRecord message = (FileRecord) item;
            JSONObject object = new JSONObject();
            try {
                object.put("title", message.title);
                object.put("time", message.url);
                object.put("index", message.index);
                object.put("enabled", message.enabled);
            } catch (JSONException e) {
                // An entry that JSONObject.put refuses is dropped, and the remaining messages are
                // still written.
                continue;
            }
            array.put(object);
        }
        return array;
    }

    /** The messages of a JSON array as toJsonArray writes it; none when the text is not one. */
    public static ArrayList parseMessages(String json) {
        ArrayList messages = new ArrayList();
        try {
            // The whole text is parsed here before the loop, so malformed JSON leaves the list
            // empty rather than partly filled.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Array elements that are not objects are skipped.
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                FileRecord message = new FileRecord();
                // Missing keys give an empty title and time, index 0 and enabled true.
                message.title = object.optString("title");
                message.url = object.optString("time");
                message.index = object.optInt("index");
                message.enabled = object.optBoolean("enabled", true);
                messages.add(message);
            }
        } catch (JSONException e) {
            // not a message list
        }
        return messages;
    }
}
