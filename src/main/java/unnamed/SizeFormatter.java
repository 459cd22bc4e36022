/*
 * Two parsers of server JSON into raw lists: parseWords makes HotWordItem entries and parseSites
 * makes FileRecord entries. Both return an empty list, never null, for text that is not a JSON
 * object, and a missing array also gives an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads the hot-word and top-site lists that the search server sends (and the page keeps in its cache). */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    /** {"words": ["w1", "w2", ...]} to the hot words; none when the text is not such a list. */
    public static ArrayList parseWords(String content) {
        ArrayList words = new ArrayList();
        try {
            JSONArray array = new JSONObject(content).optJSONArray("words");
            // optJSONArray gives null when the key is missing or is not an array, and the loop
            // condition treats that as empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                String word = array.optString(i);
                // Empty strings are skipped, so they never become hot words.
                if (!word.isEmpty()) {
                    words.add(new HotWordItem(word));
                }
            }
        } catch (JSONException e) {
            // not a word list
        }
        return words;
    }

    /** {"sites": [{"title": ..., "url": ...}, ...]} to the top sites (title and url); none when the text is not such a list. */
    public static ArrayList parseSites(String content) {
        ArrayList sites = new ArrayList();
        try {
            JSONArray array = new JSONObject(content).optJSONArray("sites");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null || object.optString("url").isEmpty()) {
                    continue;
                }
                FileRecord site = new FileRecord();
                // index is the position in the server array, not in the result: if entry 1 has no
                // url, the kept entries carry 0 and 2.
                site.index = i;
                site.title = object.optString("title");
                site.url = object.optString("url");
                site.enabled = true;
                sites.add(site);
            }
        } catch (JSONException e) {
            // not a site list
        }
        return sites;
    }
}
