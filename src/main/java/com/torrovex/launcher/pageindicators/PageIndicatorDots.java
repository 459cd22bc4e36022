/*
 * Lays out one dot per page in a centred row, each of radius 3dp with gaps of three radii, and
 * colours the active page's dot. dotX does the layout arithmetic for both onDraw and getPageAt, so
 * drawing and hit-testing always agree. A touch on a dot reports its page to the listener: lifting
 * the finger asks for an animated change, dragging for an immediate one.
 */
package com.torrovex.launcher.pageindicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Page markers drawn as dots: the active page's dot in the active colour; a tap on a dot shows its page. */
public class PageIndicatorDots extends PageIndicator {

    protected float mDotRadius;
    /**
     * White active dot and half-transparent white for the others until the colours are set.
     */
    private int mActiveColor = 0xFFFFFFFF;
    private int mInActiveColor = 0x80FFFFFF;
    /**
     * Scales every dot's radius; 1 means full size until playEntryAnimation runs.
     */
    private float mEntryProgress = 1f;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorDots(Context context) {
        this(context, null);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDotRadius = 3 * getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The all-apps handle among the markers shows the caret.
        android.widget.ImageView handle = findViewById(com.welrovan.oreo.R.id.all_apps_handle);
        // The handle gets the caret only if one was set before inflation finished.
        if (handle != null && getCaretDrawable() != null) {
            handle.setImageDrawable(getCaretDrawable());
        }
    }

    public void setActiveColor(int color) {
        mActiveColor = color;
        invalidate();
    }

    public void setInActiveColor(int color) {
        mInActiveColor = color;
        invalidate();
    }

    /** The dots grow in from nothing, one after the other. */
    public void playEntryAnimation() {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(a -> {
            // Each frame redraws the dots at the animated fraction of full radius, over 300 ms.
            mEntryProgress = (Float) a.getAnimatedValue();
            invalidate();
        });
        anim.setDuration(300).start();
    }

    private float gap() {
        return mDotRadius * 3;
    }

    /** The x of the centre of dot i. */
    private float dotX(int i) {
        // The row width is n diameters plus n − 1 gaps. With radius 3, gap 9 and 3 pages it is 18
        // + 18 = 36, so in a 100px view the first centre is at 32 + 3 = 35 and the next ones step
        // by 15.
        float width = mNumPages * mDotRadius * 2 + (mNumPages - 1) * gap();
        float start = (getWidth() - width) / 2f + mDotRadius;
        return start + i * (mDotRadius * 2 + gap());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page shows no dots.
        if (mNumPages <= 1) {
            return;
        }
        float cy = getHeight() / 2f;
        for (int i = 0; i < mNumPages; i++) {
            mCirclePaint.setColor(i == mActivePage ? mActiveColor : mInActiveColor);
            canvas.drawCircle(dotX(i), cy, mDotRadius * mEntryProgress, mCirclePaint);
        }
    }

    /** The page of the dot under x, or -1. */
    public int getPageAt(float x) {
        for (int i = 0; i < mNumPages; i++) {
            // Each dot catches x within its radius plus half a gap of its centre, so neighbouring
            // zones just touch: with the numbers above, dot 0 covers 27.5 to 42.5 and dot 1 covers
            // 42.5 to 57.5. A boundary goes to the lower index because the loop returns the first
            // match.
            if (Math.abs(x - dotX(i)) <= mDotRadius + gap() / 2) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, touches get the default view handling.
        if (mPageIndicatorClickListener == null) {
            return super.onTouchEvent(ev);
        }
        int page = getPageAt(ev.getX());
        // ACTION_DOWN and touches between dots are consumed without a callback; returning true
        // keeps the later move and up events coming.
        if (page >= 0 && ev.getAction() == MotionEvent.ACTION_UP) {
            mPageIndicatorClickListener.onPageIndicatorClick(page, true);
        } else if (page >= 0 && ev.getAction() == MotionEvent.ACTION_MOVE) {
            mPageIndicatorClickListener.onPageIndicatorClick(page, false);
        }
        return true;
    }
}
