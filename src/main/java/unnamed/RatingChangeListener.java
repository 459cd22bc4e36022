/*
 * Debounces rating-bar changes for a RatingView, committing at once or through a single action
 * delayed by 200 ms.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingView owner;

    public RatingChangeListener(RatingView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        RatingView owner = this.owner;
        ViewActionRunnable action = owner.action;
        // The offset is added before rounding. For example, 3.5 with offset 0 gives 4, and 2.4
        // with offset 0.5 gives 3.
        owner.rating = Math.round(rating + owner.ratingOffset);
        long now = System.currentTimeMillis();
        long lastChangeTime = owner.lastChangeTime;
        // A change more than 200 ms after the recorded time cancels the queued action and commits
        // at once. A lastChangeTime of 0 means no time is recorded, so the change falls through to
        // scheduling.
        if ((lastChangeTime != 0L) && now - lastChangeTime > 200L) {
            owner.pending = false;
            owner.view.removeCallbacks(action);
            owner.commitRating();
            return;
        }
        // The pending flag keeps at most one delayed action queued at a time.
        if (!owner.pending) {
            owner.pending = true;
            owner.view.postDelayed(action, 200L);
        }
    }
}
