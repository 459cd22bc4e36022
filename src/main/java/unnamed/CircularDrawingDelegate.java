/*
 * Draws a circular progress indicator on a Canvas from a CircularProgressIndicatorSpec.
 * adjustCanvas must run first for each frame. It moves the origin to the ring's centre and turns
 * angle zero to the top. It also stores the stroke width, cap radius, ring radius and visible
 * fraction that the drawing methods read. drawSegment turns fractions of a turn into degrees,
 * takes off gaps and room for caps, then draws an arc with end caps, or a single scaled cap when
 * the sweep is very short.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularDrawingDelegate extends DrawingDelegateBase {
    public float capRadius;
    public float displayFraction;
    public float radius;
    public boolean roundCap;
    public float strokeWidth;

    public CircularDrawingDelegate(ProgressSpec spec) {
        super(spec);
    }

    @Override // unnamed.DrawingDelegateBase
    public final void adjustCanvas(Canvas canvas, Rect rect, float thicknessFraction, boolean showing, boolean hiding) {
        // Ratio of the target rect to the spec's full size, e.g. a 96 px rect for a 48 px
        // indicator gives 2.0; the canvas is scaled by it, so later drawing uses spec units.
        float width = ((float) rect.width()) / ((float) getIndicatorSize());
        float height = ((float) rect.height()) / ((float) getIndicatorSize());
        CircularProgressIndicatorSpec circularSpec = (CircularProgressIndicatorSpec) this.spec;
        float size = (float) circularSpec.indicatorSize;
        float outerRadius = ((float) circularSpec.indicatorInset) + (size / 2.0f);
        canvas.translate((outerRadius * width) + rect.left, (outerRadius * height) + rect.top);
        // Rotating by -90 puts angle zero at the top; a nonzero indicatorDirection flips the y
        // axis, which reverses the drawing direction.
        canvas.rotate(-90.0f);
        canvas.scale(width, height);
        if (circularSpec.indicatorDirection != 0) {
            canvas.scale(1.0f, -1.0f);
        }
        canvas.clipRect(-outerRadius, -outerRadius, outerRadius, outerRadius);
        int thickness = circularSpec.trackThickness;
        // Integer halving: thickness 9 with corner radius 4 gives 4 <= 4, so the paint's round
        // stroke cap is used instead of drawn caps.
        this.roundCap = thickness / 2 <= circularSpec.trackCornerRadius;
        this.strokeWidth = ((float) thickness) * thicknessFraction;
        this.capRadius = ((float) Math.min(thickness / 2, circularSpec.trackCornerRadius)) * thicknessFraction;
        // The radius runs through the middle of the stroke, e.g. size 40 and thickness 4 give 18.
        float baseRadius = ((float) (circularSpec.indicatorSize - circularSpec.trackThickness)) / 2.0f;
        this.radius = baseRadius;
        if (showing || hiding) {
            // Growing the radius by (1 - f) * thickness / 2 while the stroke is f * thickness
            // keeps the outer edge at base + thickness / 2. The inner branch shrinks the radius by
            // the same amount and keeps the inner edge fixed. With thickness 4 and f 0.5 the
            // radius is 19 or 17.
            if ((!showing || circularSpec.showAnimationBehavior != 2) && (!hiding || circularSpec.hideAnimationBehavior != 1)) {
                if ((!showing || circularSpec.showAnimationBehavior != 1) && (!hiding || circularSpec.hideAnimationBehavior != 2)) {
                    this.radius = baseRadius;
                } else {
                    this.radius = baseRadius - (((1.0f - thicknessFraction) * ((float) circularSpec.trackThickness)) / 2.0f);
                }
            } else {
                float remaining = 1.0f - thicknessFraction;
                int trackThickness = circularSpec.trackThickness;
                this.radius = baseRadius + ((((float) trackThickness) * remaining) / 2.0f);
            }
        }
        // Only hide behavior 3 limits how much of the circle is visible, using the thickness
        // fraction.
        this.displayFraction = (!hiding || circularSpec.hideAnimationBehavior != 3) ? 1.0f : thicknessFraction;
    }

    @Override // unnamed.DrawingDelegateBase
    public final void drawTrack(Canvas canvas, Paint paint, int color, int alpha) {
    }

    @Override // unnamed.DrawingDelegateBase
    public final void drawIndicatorSegment(Canvas canvas, Paint paint, ActiveSegment segment, int alpha) {
        drawSegment(canvas, paint, segment.startFraction, segment.endFraction, NumberUtils.compositeAlpha(segment.color, alpha), segment.gapSize, segment.gapSize);
    }

    @Override // unnamed.DrawingDelegateBase
    public final void drawSegmentAt(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int gapSize) {
        drawSegment(canvas, paint, start, end, NumberUtils.compositeAlpha(color, alpha), gapSize, gapSize);
    }

    @Override // unnamed.DrawingDelegateBase
    public final int getPreferredWidth() {
        return getIndicatorSize();
    }

    @Override // unnamed.DrawingDelegateBase
    public final int getPreferredHeight() {
        return getIndicatorSize();
    }

    /**
     * Spec size plus the inset on both sides, e.g. 40 + 2 * 4 = 48; it sets both preferred
     * dimensions and the canvas scale.
     */
    public final int getIndicatorSize() {
        return ((CircularProgressIndicatorSpec) this.spec).indicatorSize + (((CircularProgressIndicatorSpec) this.spec).indicatorInset * 2);
    }

    /**
     * Start and end are fractions of a turn. The gaps are lengths in canvas units and become
     * degrees after dividing by the radius, e.g. a gap of 4 at radius 18 is about 12.7 degrees.
     */
    public final void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap) {
        float span;
        float adjustedSpan;
        // An end below the start wraps past the top: start 0.8 and end 0.2 give a span of 0.4.
        if (end >= start) {
            span = end - start;
        } else {
            span = (end + 1.0f) - start;
        }
        float startFraction = start % 1.0f;
        // When only part of the circle is shown, a segment crossing the end is split in two.
        if (this.displayFraction < 1.0f) {
            float wrappedEnd = startFraction + span;
            if (wrappedEnd > 1.0f) {
                // The split point gets no gap, so the two halves meet without a space.
                drawSegment(canvas, paint, startFraction, 1.0f, color, startGap, 0);
                drawSegment(canvas, paint, 1.0f, wrappedEnd, color, 0, endGap);
                return;
            }
        }
        // Angle one cap covers along the ring, e.g. cap radius 2 at radius 18 is about 6.4
        // degrees.
        float capDegrees = (float) Math.toDegrees((double) (this.capRadius / this.radius));
        if (startFraction != 0.0f || span < 0.99f) {
            adjustedSpan = span;
        } else {
            adjustedSpan = span + capDegrees * 2.0f / 360.0f * (span - 0.99f) / 0.01f;
        }
        float startLerp = WithContextHelper.lerp(1.0f - this.displayFraction, 1.0f, startFraction);
        float endLerp = WithContextHelper.lerp(0.0f, this.displayFraction, adjustedSpan);
        float startGapDegrees = (float) Math.toDegrees((double) (((float) startGap) / this.radius));
        float sweepWithoutEndGap = (endLerp * 360.0f) - startGapDegrees;
        float startDegrees = startLerp * 360.0f;
        float sweep = sweepWithoutEndGap - ((float) Math.toDegrees((double) (((float) endGap) / this.radius)));
        float startAngle = startGapDegrees + startDegrees;
        if (!(sweep <= 0.0f)) {
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(this.strokeWidth);
            // Too short to hold two caps, so one cap is drawn, shrunk by sweep / (2 * capDegrees)
            // and centred at the middle of the sweep.
            if (sweep < capDegrees * 2.0f) {
                float scale = sweep / (capDegrees * 2.0f);
                paint.setStyle(Paint.Style.FILL);
                drawRoundCap(canvas, paint, (scale * capDegrees) + startAngle, this.capRadius * 2.0f, this.strokeWidth, scale);
                return;
            }
            float arcRadius = this.radius;
            RectF rectF = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(this.roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            // The arc leaves capDegrees free at each end; round stroke caps or the caps drawn
            // below fill that room.
            float arcSweep = sweep - (capDegrees * 2.0f);
            canvas.drawArc(rectF, startAngle + capDegrees, arcSweep, false, paint);
            if (!this.roundCap && this.capRadius > 0.0f) {
                paint.setStyle(Paint.Style.FILL);
                drawRoundCap(canvas, paint, startAngle + capDegrees, this.capRadius * 2.0f, this.strokeWidth, 1.0f);
                drawRoundCap(canvas, paint, startAngle + sweep - capDegrees, this.capRadius * 2.0f, this.strokeWidth, 1.0f);
            }
        }
    }

    /**
     * Draws a rounded rectangle at the point on the ring at the given angle, rotated so capHeight
     * runs along the ring. Its width is the smaller of capWidth and strokeWidth, truncated to a
     * whole number. The corner radius is scaled to that width and capped at half the height. save
     * and restore keep the transforms from reaching later drawing.
     */
    public final void drawRoundCap(Canvas canvas, Paint paint, float angle, float capHeight, float capWidth, float scale) {
        float min = (float) ((int) Math.min(capWidth, this.strokeWidth));
        float cornerRadius = (this.capRadius * min) / this.strokeWidth;
        float halfHeight = capHeight / 2.0f;
        float min2 = Math.min(halfHeight, cornerRadius);
        RectF rectF = new RectF(-(min / 2.0f), -(capHeight / 2.0f), min / 2.0f, halfHeight);
        canvas.save();
        canvas.translate((float) (((double) this.radius) * Math.cos(Math.toRadians((double) angle))), (float) (((double) this.radius) * Math.sin(Math.toRadians((double) angle))));
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        canvas.drawRoundRect(rectF, min2, min2, paint);
        canvas.restore();
    }
}
