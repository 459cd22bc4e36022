/*
 * Uses reflection to replace the handler inside a Toast's internal mTN object with an
 * ActivityHandler that wraps the original handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/** Toast fixes: on Android 7.x a toast shown after its window's token is gone throws; this drops that error. */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /** Routes the toast's own handler through ActivityHandler's kind 1, which swallows BadTokenException. */
    public static void patchToast(Toast toast) {
        try {
            // mTN and mHandler are private platform fields. If either is missing, the exception is
            // caught and the toast keeps its own handler.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            ActivityHandler wrapper = new ActivityHandler();
            // The original handler is stored as the wrapper's target before the swap.
            wrapper.target = handlerField.get(tn);
            handlerField.set(tn, wrapper);
        } catch (Exception ignored) {
        }
    }
}
