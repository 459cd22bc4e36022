/*
 * Activity lifecycle callbacks that follow one activity through a recreate. Destruction of that
 * activity nulls the reference and sets destroyed. A later pause whose activity has the same hash
 * code, with no start seen and a recreate token set, posts DispatchRunnable5 case 1 at the front
 * of RecreateReflection's handler. The token and the stopQueued flag make sure this happens at
 * most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (TaskRunnable4 case 0): once the platform pauses it under the
 * token being relaunched, its stop is run at once (DispatchRunnable5 case 1) so that its state is
 * saved. Not in the first commit: written from its callers.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    /**
     * Kept apart from activity because activity is nulled on destroy, yet the later pause must
     * still be matched against it.
     */
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public ActivityLifecycleTracker(Activity activity) {
        this.activity = activity;
        // Only the reference-equal activity sets started or destroyed; other activities' callbacks
        // pass through.
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every condition must hold: the activity was destroyed, nothing is queued yet, it was
        // never started, a token is waiting, and the paused activity has the recorded hash code.
        if (destroyed && !stopQueued && !started && currentlyRecreatingToken != null
                && recreatingHashCode == activity.hashCode()) {
            stopQueued = true;
            Object token = currentlyRecreatingToken;
            // The token is cleared before posting, so a second pause finds none and posts nothing.
            currentlyRecreatingToken = null;
            try {
                Object thread = RecreateReflection.activityThreadField.get(activity);
                // Posted at the front of the queue so it runs before messages already waiting; if
                // reflection fails, nothing is posted and stopQueued stays true.
                RecreateReflection.handler.postAtFrontOfQueue(new DispatchRunnable5(1, thread, token, false));
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Dropping the reference lets the destroyed activity be collected while the tracker
            // stays registered.
            this.activity = null;
            destroyed = true;
        }
    }
}
