/*
 * Glide target tied to an activity rather than to a view. When the image arrives it becomes the
 * root view's background, unless the activity is finishing or has no such view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.oreo.R;

/**
 * Receives a small copy of a theme's first preview and shows it, stretched, behind the screen's
 * root view (R.id.root_view).
 */
public final class PreviewImageTarget extends CustomTarget<Drawable> {
    public final Activity activity;

    public PreviewImageTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        View root = activity.findViewById(R.id.root_view);
        // The load can finish after the user has left the screen. The isFinishing check avoids
        // setting a background on a closing activity.
        if (root != null && !activity.isFinishing()) {
            root.setBackground(resource);
        }
    }

    /**
     * Nothing is reset when the request is cleared, so the last background stays.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
