/*
 * VideoView that ignores the video's aspect ratio and fills whatever size its parent offers.
 * onMeasure lets VideoView measure first, then overwrites the result.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class WallPaperVideoView extends VideoView {

    public WallPaperVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallPaperVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // a 1080×1920 parent stretches the video to 1080×1920.
        widthMeasureSpec = View.getDefaultSize(0, widthMeasureSpec);
        heightMeasureSpec = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
