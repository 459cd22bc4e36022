/*
 * Keeps a TextInputLayout in step with edits to its EditText. After each change, afterTextChanged
 * calls the layout's update hook, plus two more that are each gated by a layout flag. It then
 * tracks the field's line count, and when the count drops, it sets the field's minimum height back
 * to the value the layout stores.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TextInputLineWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    public int lineCount;

    public TextInputLineWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // Line count at construction, the baseline for the first comparison in afterTextChanged.
        this.lineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.layout.u(!this.layout.A0, false);
        if (this.layout.k) {
            this.layout.n(s);
        }
        if (this.layout.s) {
            this.layout.v(s);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int previousLineCount = this.lineCount;
        // Only a drop changes the minimum height, and an increase just records the new count.
        // Going from 3 lines to 2 sets the minimum height to layout.t0 when the two differ.
        if (lineCount != previousLineCount) {
            if (lineCount < previousLineCount) {
                WeakHashMap viewStates = ViewStateCache.views;
                int minHeight = this.editText.getMinimumHeight();
                int targetMinHeight = this.layout.t0;
                if (minHeight != targetMinHeight) {
                    this.editText.setMinimumHeight(targetMinHeight);
                }
            }
            this.lineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
