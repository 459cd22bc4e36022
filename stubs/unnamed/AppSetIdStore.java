/* Stand-in for Play services' app set ID store (not served): the context it keeps its ID in, and the preferences
 * file that holds the ID and when it was last used. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
