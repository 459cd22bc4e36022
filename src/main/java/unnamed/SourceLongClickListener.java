/*
 * Long-press handler that shows a short toast naming the source.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welrovan.auto.wallpaper.room.Source;

/** A long press on a source row tells what the source is: its description, else its label. */
public final class SourceLongClickListener implements View.OnLongClickListener {
    public final Fragment fragment;
    public final Source source;

    public SourceLongClickListener(Fragment fragment, Source source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public boolean onLongClick(View v) {
        // An empty or null description falls back to the label.
        String text = !TextUtils.isEmpty(source.description) ? source.description : source.label;
        // Returning false leaves the long press unhandled when there is no text or the fragment is
        // detached; true marks it consumed.
        if (TextUtils.isEmpty(text) || fragment.getContext() == null) {
            return false;
        }
        Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
