/*
 * Draws a circular progress gauge: a filled disk, a full-circle track, a progress arc whose length
 * is currentValue in degrees, and a centred percentage label. onSizeChanged must run before
 * onDraw, because it computes the centre, the radius and arcRect that drawing reads. currentValue
 * changes either directly through setCurrentValue or through the animator, whose every frame calls
 * setCurrentValue and so triggers a redraw. setCurrentSweepAngle only reprograms the animator's
 * keyframes.
 */
package com.torrovex.ad;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welrovan.oreo.R;

public class ClearAdCircle extends View {

    public float centerX;

    public float centerY;

    /**
     * Bounds of the track and progress arcs. It is created in onSizeChanged, so it is null until
     * the view has been sized.
     */
    public RectF arcRect;

    /**
     * Progress in degrees, drawn clockwise from the top. 360 is a full ring and shows as 100%.
     */
    public float currentValue = 0.0f;

    /**
     * The value of currentValue captured when setCurrentSweepAngle last ran. Zero means nothing
     * has been captured.
     */
    public float oldSweepAngle = 0.0f;

    public float currentSweepAngle = 0.0f;

    public float strokeWidth;

    public float textHalfWidth;

    public int centerTextColor;

    public int textSize;

    public float radius;

    public float circleMargin;

    public final Rect textBounds;

    public final Paint paint;

    public final ValueAnimator animator;

    public ClearAdCircle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = 20.0f;
        this.textHalfWidth = 0.0f;
        this.centerTextColor = -9079435;
        this.textSize = 20;
        this.radius = 0.0f;
        this.circleMargin = 0.0f;
        this.textBounds = new Rect();
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is the dimension scaled by 1.5, so a 10px dimension gives a 15px stroke.
        this.strokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth) / 2.0f * 3.0f;
        this.circleMargin = getResources().getDimension(R.dimen.clear_circle_margin);
        float dimension = getResources().getDimension(R.dimen.clear_textSize);
        // onDraw overwrites this paint size with textSize before any text is drawn.
        paint.setTextSize(dimension * 3.0f);
        // The default keyframes sweep from empty to 270 degrees (75%) at constant speed, until
        // setCurrentSweepAngle replaces them.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 270.0f);
        this.animator = ofFloat;
        ofFloat.addUpdateListener(animation -> setCurrentValue((Float) animation.getAnimatedValue()));
        ofFloat.setInterpolator(new LinearInterpolator());
        // Reads the first attribute of the styleable as a pixel size, falling back to 25 when it
        // is unset.
        this.textSize = context.obtainStyledAttributes(attributeSet, com.torrovex.launcher.R.styleable.ClearAdCircle).getDimensionPixelSize(0, 25);
    }

    public float getCurrentSweepAngle() {
        return this.currentSweepAngle;
    }

    public float getOldSweepAngle() {
        float oldAngle = this.oldSweepAngle;
        // Falls back to the live value when no previous angle has been recorded.
        return oldAngle == 0.0f ? this.currentValue : oldAngle;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-805306368);
        // The background disk extends past radius by the left padding.
        canvas.drawCircle(this.centerX, this.centerY, this.radius + getPaddingLeft(), paint);
        paint.setColor(-2134061876);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        // The full 360-degree track starts at -90, which is twelve o'clock, because Android
        // measures arc angles clockwise from three o'clock.
        canvas.drawArc(this.arcRect, -90.0f, 360.0f, false, this.paint);
        // Progress of 180 degrees or more uses one colour; anything less uses the other.
        paint.setColor(this.currentValue >= 280.0f ? -7309 : this.currentValue >= 180.0f ? -7309 : -8327850);
        canvas.drawArc(this.arcRect, -90.0f, this.currentValue, false, this.paint);
        paint.setColor(this.centerTextColor);
        paint.setStrokeWidth(0.0f);
        paint.setTextSize(this.textSize);
        // the value is an angle in degrees, shown as a percentage of 360
        String str = (((int) this.currentValue) * 10) / 36 + "%";
        this.textHalfWidth = paint.measureText(str) / 2.0f;
        int length = str.length() - 1;
        Rect rect = this.textBounds;
        // The bounds measure only the digits and leave out the trailing percent sign, so vertical
        // centring follows the numerals' height.
        paint.getTextBounds(str, 0, length, rect);
        paint.setStyle(Paint.Style.FILL);
        // The baseline sits half the digit height below the centre, which places the number
        // visually centred.
        canvas.drawText(str, this.centerX - this.textHalfWidth, (rect.height() / 2) + this.centerY, paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int min = Math.min(width / 2, height / 2);
        // Example: a 200x300 view with left padding 10 and margin 5 gives min(100, 150) = 100 and
        // a radius of 85. Only the left padding is subtracted.
        this.radius = (min - getPaddingLeft()) - this.circleMargin;
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
        // Each side is inset by its padding, the margin and half the stroke, so the stroke's outer
        // edge stays inside the view.
        float left = (this.strokeWidth / 2.0f) + (getPaddingLeft() + this.circleMargin + 0.0f);
        float top = (this.strokeWidth / 2.0f) + (getPaddingTop() + this.circleMargin + 0.0f);
        float right = width - getPaddingRight() - this.circleMargin - 0.0f - (this.strokeWidth / 2.0f);
        float bottom = height - getPaddingBottom() - this.circleMargin - 0.0f - (this.strokeWidth / 2.0f);
        this.arcRect = new RectF(left, top, right, bottom);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCurrentSweepAngle(float sweepAngle) {
        float previous = this.currentValue;
        this.oldSweepAngle = previous;
        this.currentSweepAngle = sweepAngle;
        // The animation first winds back from the current value to zero and then rises to the new
        // angle. For example, going from 270 to 90 plays 270 → 0 → 90.
        float[] values = {previous, 0.0f, sweepAngle};
        ValueAnimator valueAnimator = this.animator;
        valueAnimator.setFloatValues(values);
    }

    public void setCurrentValue(float value) {
        this.currentValue = value;
        // invalidate schedules onDraw, so each animator frame repaints the gauge.
        invalidate();
    }

    public void setListener(Animator.AnimatorListener animatorListener) {
        if (animatorListener != null) {
            // Null listeners are ignored. Non-null ones accumulate, because each call adds a
            // listener rather than replacing one.
            this.animator.addListener(animatorListener);
        }
    }
}
