/*
 * Draws a row of page dots for the launcher and turns taps and drags on that row into page
 * selections. When an all-apps handle is present, the home page's dot is drawn as a house.
 * Measuring sets the view size, and onPageCountChanged then derives the dot spacing, the left
 * start offset and the vertical center from it. onDraw and the touch hit areas place dot i with
 * the same position formula, so these three must stay in step. Colors, alpha and the selected
 * index arrive through setters, each of which triggers a redraw.
 */
package com.torrovex.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.dynamicui.ExtractedColors;
import com.torrovex.launcher.util.AutoChangeColorUtil;

import unnamed.MathUtils;
import androidx.core.graphics.ColorUtils;

public class PageIndicatorDots2 extends PageIndicator
{
    /**
     * Vertical center of every dot, set to half the measured height in onPageCountChanged.
     */
    private float cy;
    private ImageView mAllAppsHandle;
    private final Launcher mLauncher;
    private int mWidth;
    private int mHeight;
    private float startX;
    /**
     * Current gap between dots; it starts at defaultInterVal and shrinks when the dots would not
     * fit the width.
     */
    private float mInterVal;
    private final float mNormalRadius;
    private final float mSelectRadius;
    private final int pointWidth;
    private final float defaultInterVal;

    private int mAlpha = 255;
    private int mSelectColor = -1;
    private int mNormalColor = -1996493842;
    /**
     * Index of the highlighted dot; at -1 no dot is highlighted until setActiveMarker or a touch
     * sets one.
     */
    private int mPosition = -1;

    /**
     * Reused by getTouchArea so hit testing allocates nothing; each call overwrites the previous
     * result.
     */
    private final RectF tempRectF = new RectF();

    private final Paint mPaint;
    private final float mStrokeWidth;

    public PageIndicatorDots2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final Path mCirclePath;
    private final Path mHomePath;

    public PageIndicatorDots2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mLauncher = Launcher.getLauncher(context);
        setCaretDrawable(new CaretDrawable(context));

        // All sizes are converted from dp once here; the normal and selected radii are both 3 dp,
        // so selection changes fill and alpha, not size.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        pointWidth = Utilities.pxFromDp(20f, displayMetrics);
        mNormalRadius = Utilities.pxFromDp(3f, displayMetrics);
        mSelectRadius = Utilities.pxFromDp(3f, displayMetrics);
        defaultInterVal = Utilities.pxFromDp(15f, displayMetrics);
        mStrokeWidth = Utilities.pxFromDp(1f, displayMetrics);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);

        mCirclePath = new Path();
        mHomePath = new Path();
    }

    /**
     * Hit box for dot i spans the dot plus half the gap on each side, so with gap 11 and radius 3
     * it is 17 wide, equal to the pitch between dot centers, and neighbouring boxes meet without
     * overlap. Vertically it reaches four radii above and below cy.
     */
    private RectF getTouchArea(int i)
    {
        // Same center formula as onDraw: with startX 0, gap 11 and radius 3, dot 0 sits at 14 and
        // dot 1 at 31.
        float left = startX + mInterVal * (i + 1) + mNormalRadius * 2.0f * i + mNormalRadius;
        float dx = mInterVal / 2;
        float cy = this.cy;
        float dy = 4*mNormalRadius;
        tempRectF.set(left - mNormalRadius - dx, cy - dy, left + mNormalRadius + dx, cy + dy);
        return tempRectF;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumPages > 0) {
            int mNumPages = this.mNumPages;

            for (int i = 0; i < mNumPages; i++) {
                float cx = startX + mInterVal * (i + 1) + mNormalRadius * 2.0f * i + mNormalRadius;
                // The selected dot takes the select color, the filled style and the view alpha;
                // the others are outlined at a fixed alpha of 128.
                int color = mPosition == i ? mSelectColor : mNormalColor;
                mPaint.setColor(color);
                Paint.Style type = mPosition == i ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
                mPaint.setStyle(type);
                int alpha = mPosition == i ? mAlpha : 128;
                // Alpha is applied after setColor because setColor replaces the paint's alpha with
                // the color's own.
                mPaint.setAlpha(alpha);
                float radius = mPosition == i ? mSelectRadius : mNormalRadius;
                // The home page is drawn as a house only when the handle was found during
                // inflation.
                if(i == mHomePageIndex && mAllAppsHandle != null){
                    // draw house
                    float x = cx - radius;
                    // The house fits the same 2r square as a circle: from the bottom-left (cx-r,
                    // cy+r) up to cy-r/3, across to the apex (cx, cy-r), down the right side to
                    // (cx+r, cy+r), then closed.
                    float y = cy + radius;
                    mHomePath.reset();
                    mHomePath.moveTo(x, y);
                    y -= 2*radius/3*2;
                    mHomePath.lineTo(x, y);
                    y -= 2*radius/3;
                    x += radius;
                    mHomePath.lineTo(x, y);
                    y += 2*radius/3;
                    x += radius;
                    mHomePath.lineTo(x, y);
                    y += 2*radius/3*2;
                    mHomePath.lineTo(x, y);
                    mHomePath.close();
                    // and draw
                    canvas.drawPath(mHomePath, mPaint);
                }else{
                    // draw circle
                    mCirclePath.reset();
                    mCirclePath.addCircle(cx, cy, radius, Path.Direction.CW);
                    canvas.drawPath(mCirclePath, mPaint);
                }
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The handle is an optional child; without it no click, focus or all-apps wiring happens
        // and the home dot stays a circle.
        ImageView imageView = findViewById(R.id.all_apps_handle);
        mAllAppsHandle = imageView;
        if (imageView != null) {
            imageView.setImageDrawable(getCaretDrawable());
            mAllAppsHandle.setOnClickListener(mLauncher);
            mAllAppsHandle.setOnFocusChangeListener(mLauncher.mFocusHandler);
            mLauncher.setAllAppsButton(mAllAppsHandle);

            AutoChangeColorUtil.getWallpaperPalette(getContext());
            mSelectColor = -1;
            mNormalColor = -1;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Read before setMeasuredDimension, so this is the height from the previous pass; it is
        // replaced by the new height below.
        mHeight = getMeasuredHeight();
        int mWidth;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            // A wrapping width gives each page pointWidth, e.g. 5 pages at 20 px is 100 px plus
            // padding.
            mWidth = mNumPages * pointWidth + getPaddingStart() + getPaddingEnd();
        }
        this.mWidth = mWidth;
        int mHeight;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            // A wrapping height is four radii, e.g. 12 px for a 3 px radius, which leaves cy at 6.
            mHeight = (int) (mNormalRadius * 4.0f);
        }
        this.mHeight = mHeight;
        setMeasuredDimension(mWidth, mHeight);
        // Spacing and offsets depend on the sizes just measured, so they are recomputed on every
        // pass.
        onPageCountChanged();
    }

    @Override
    public final void onPageCountChanged() {
        // Width needed for all dots at the default gap: every dot's diameter plus one gap before,
        // between and after them.
        float f = mNumPages * mNormalRadius * 2.0f + (mNumPages + 1) * defaultInterVal;
        mInterVal = defaultInterVal;
        if (mWidth != 0) {
            int i5 = mWidth;
            if (i5 < f) {
                // shrink the spacing until all dots fit into the width
                while (mWidth < f) {
                    float f2 = mInterVal - 1.0f;
                    mInterVal = f2;
                    if (f2 <= 0.0f) {
                        break;
                    }
                    f = (mNumPages * mNormalRadius * 2.0f) + ((mNumPages + 1) * mInterVal);
                }
            }
        }
        // Width left for gaps and margins after removing all diameters; it is passed with the gap
        // count to MathUtils.center to get the starting offset.
        float freeWidth = this.mWidth - (this.mNumPages * mNormalRadius * 2.0f);
        startX = MathUtils.center(this.mNumPages + 1, mInterVal, freeWidth, 2.0f);
        // Uses the height from the current measure pass.
        cy = ((float) mHeight) / 2.0f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Hit testing checks only the touch x against cy, so a touch at any height inside the view
        // counts.
        switch (event.getAction()) {
            // Dragging across the row selects each dot as the finger enters it; the listener is
            // told only when the index changes, with true marking a move.
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // With no listener a move falls through to the down case, which also returns true,
                // so the gesture is still consumed.
                if (mPageIndicatorClickListener != null) {
                    for (int i = 0; i < mNumPages; i++) {
                        if (getTouchArea(i).contains(x, cy)) {
                            if (mPosition != i) {
                                mPosition = i;
                                mPageIndicatorClickListener.onPageIndicatorClick(i, true);
                                break;
                            }else{
                                break;
                            }
                        }
                    }
                    return true;
                }
            // A press selects the dot under the finger and reports it with false.
            case MotionEvent.ACTION_DOWN:
                float x2 = event.getX();
                if (mPageIndicatorClickListener != null) {
                    for (int i2 = 0; i2 < mNumPages; i2++) {
                        if (getTouchArea(i2).contains(x2, cy)) {
                            if (mPosition != i2) {
                                mPosition = i2;
                                mPageIndicatorClickListener.onPageIndicatorClick(i2, false);
                                break;
                            }else{
                                break;
                            }
                        }
                    }
                    return true;
                }
                return true;
            // Releases and all other actions go to the default handling.
            case MotionEvent.ACTION_UP:
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void setAccessibilityDelegate(AccessibilityDelegate accessibilityDelegate) {
        // The accessibility delegate and content description are forwarded to the handle and
        // dropped when the handle is absent.
        View view = mAllAppsHandle;
        if (view != null) {
            view.setAccessibilityDelegate(accessibilityDelegate);
        }
    }

    @Override
    public void setActiveColor(int i)
    {
        mSelectColor = i;
        invalidate();
    }

    @Override
    public void setActiveMarker(int i)
    {
        mPosition = i;
        invalidate();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // For example, 0.5 gives 127 after truncation; only the selected dot uses this value.
        mAlpha = (int) (alpha*255);
        invalidate();
    }

    @Override
    public void setContentDescription(CharSequence charSequence) {
        View view = mAllAppsHandle;
        if(view != null){
            view.setContentDescription(charSequence);
        }
    }

    @Override
    public void setHomePageIndex(int homePageIndex) {
        super.setHomePageIndex(homePageIndex);
        invalidate();
    }

    @Override
    public void setId(int i) {
        super.setId(i);
    }

    @Override
    public void setInActiveColor(int i)
    {
        mNormalColor = i;
        invalidate();
    }

    @Override
    public void setMarkersCount(int i) {
        super.setMarkersCount(i);
    }

    @Override
    public void setNewColorAndReflash(int i) {
        super.setNewColorAndReflash(i);
        // One color is applied to both selected and unselected dots; they still differ by style
        // and alpha.
        mSelectColor = i;
        mNormalColor = i;
        invalidate();
    }

    /**
     * Scroll offsets are ignored; the highlighted dot changes only through setActiveMarker or a
     * touch.
     */
    @Override
    public final void setScroll(int i, int i2) {

    }

    @Override
    public void setShouldAutoHide(boolean b) {

    }

    @Override
    public final void updateColor(ExtractedColors extractedColors) {
        int index = 1;
        // Takes the extracted color at index 1, defaulting to -1; a zero result leaves the colors
        // unchanged.
        int color = extractedColors.getColor(index, -1);
        if(color != 0){
            // Forces full opacity, e.g. 0x80112233 becomes 0xFF112233, and uses the result for
            // both dot kinds.
            mSelectColor = ColorUtils.setAlphaComponent(color, 255);
            mNormalColor = mSelectColor;
            invalidate();
        }
    }



}
