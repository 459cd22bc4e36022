/*
 * Passes a Context and a Class straight to ContextClassBase, adding nothing.
 */
package unnamed;

import android.content.Context;

public final class ContextClassWrapper extends ContextClassBase {
    public ContextClassWrapper(Context context, Class cls) {
        super(context, cls);
    }
}
