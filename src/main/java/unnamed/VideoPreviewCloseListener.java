/*
 * A click handler that finishes the VideoPreviewActivity it was built with. The activity is kept
 * as a plain Object and cast back on each click. The only constructor takes a VideoPreviewActivity
 * and the field is final, so the cast cannot fail.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

/**
 * ClickActionListener's case 11, carried here while ClickActionListener stays out of the build (its
 * cases 2, 12 and 13 reach into IconThemeCustomizationFragment and the weather library's page): the
 * video preview's back button closes it. Point the caller back at
 * {@code new ClickActionListener(11, activity)} once ClickActionListener compiles.
 */
public final class VideoPreviewCloseListener implements View.OnClickListener {
    public final Object target;

    public VideoPreviewCloseListener(VideoPreviewActivity activity) {
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        ((VideoPreviewActivity)target).finish();
    }
}
