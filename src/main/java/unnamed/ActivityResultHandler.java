/*
 * A raw ActivityResultCallback, so every result arrives as Object and the handler must cast it.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Receives the result of an activity launched through registerForActivityResult. */
@SuppressWarnings("rawtypes")
public interface ActivityResultHandler extends ActivityResultCallback {
    @Override
    void onActivityResult(Object result);
}
