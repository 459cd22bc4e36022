/*
 * Only afterTextChanged does work: after each edit it writes the current length over the limit
 * into the activity's counter view, so 42 typed characters show as 42/500.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.feedback_client.MainActivity;

/** Keeps the feedback screen's count of typed characters, out of the message's limit, up to date. */
public final class MessageTextWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 500;
    public final MainActivity activity;
    public final int mode;

    public MessageTextWatcher(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.mCountTv.setText(editable.length() + "/" + MAX_LENGTH);
    }
}
