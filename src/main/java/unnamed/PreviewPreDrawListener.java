/*
 * One-shot pre-draw hook. When the list is about to draw, it unregisters itself and starts the
 * activity's postponed enter transition.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a screen whose enter transition waits on its preview list start the transition once the
 * list is about to draw its first frame.
 */
public final class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FragmentActivity activity;
    public final RecyclerView list;
    public final RecyclerView.Adapter adapter;

    public PreviewPreDrawListener(FragmentActivity activity, RecyclerView list, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first, so later frames do not start the transition again.
        // Returning true lets this frame draw.
        list.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.supportStartPostponedEnterTransition();
        return true;
    }
}
