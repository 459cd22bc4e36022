/*
 * Returning true from onLongClick marks each long press as handled, for every view it is set on.
 */
package unnamed;

import android.view.View;

/** Takes a long press and does nothing with it, so that it starts nothing else (such as a drag). */
public final class LongClickConsumer implements View.OnLongClickListener {
    public final int type;

    public LongClickConsumer(int type) {
        this.type = type;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
