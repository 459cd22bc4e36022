/*
 * Contract for handlers that prepare, bind to a context and view, and clear a parameter HashMap.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface MapEventHandler {
    void bindParams(HashMap hashMap, Context context, View view);

    void clearParams(HashMap hashMap);

    void prepareParams(HashMap hashMap);
}
