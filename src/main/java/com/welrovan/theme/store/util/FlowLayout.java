/*
 * Places children left to right and wraps them onto new lines, and tracks one toggled selection
 * among TextView children. onMeasure works out each child's rectangle and stores it as that
 * child's tag. onLayout reads those tags back, so it depends on a prior measure pass for every
 * child. Each child needs MarginLayoutParams, and setChildHasSelected needs TextView children.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.HashMap;

public class FlowLayout extends ViewGroup {

    /**
     * Set by setChildHasSelected: true when the matching label was already selected and got
     * cleared, false when it got selected, and unchanged if no child matches.
     */
    public boolean hasDeselected;
    /**
     * Index of the selected label as a string, or null after a deselect; an out-of-range position
     * is still stored while every label is cleared.
     */
    public String labelSelectedPosition;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getLabelSeletcedPosition() {
        return labelSelectedPosition;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int i = 0;
        while (i < getChildCount()) {
            View child = getChildAt(i);
            // The tag must be the Rect written by onMeasure; any other tag, or none, fails here.
            Rect rect = (Rect) getChildAt(i).getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
            i += 1;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Stays 1 only when no child wrapped, which decides how the content width is reported.
        int singleLine = 1;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Right edge that a child's outer box, margins included, must not pass.
        int maxRight = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            childWidth += params.leftMargin + params.rightMargin;
            childHeight += params.topMargin + params.bottomMargin;
            // Taken before the wrap test, so when this child wraps, y advances by at least this
            // child's height.
            lineHeight = Math.max(lineHeight, childHeight);
            // wrap to the next line when the child does not fit
            if (x + childWidth > maxRight) {
                // After a wrap, x starts again at the left padding.
                x = getPaddingLeft();
                // A child wider than the whole line wraps even when it is first on the line, so it
                // drops one line and still overflows.
                y += lineHeight;
                lineHeight = childHeight;
                singleLine = 0;
            }
            x += childWidth;
            // For example, with paddingLeft 10, a measured width of 50 and margins of 5 on each
            // side, childWidth is 60, x becomes 70, and the rect spans from 15 to 65.
            child.setTag(new Rect(x - childWidth + params.leftMargin, params.topMargin + y,
                    x - params.rightMargin, y + childHeight - params.bottomMargin));
        }
        HashMap localHashMap = new HashMap();
        if (singleLine != 0) {
            // In the single-line case x includes the left padding but not the right.
            localHashMap.put("allChildWidth", x);
        } else {
            localHashMap.put("allChildWidth", maxRight);
        }
        // Bottom edge of the last line, which still holds its height in lineHeight.
        int contentBottom = y + lineHeight;
        localHashMap.put("allChildHeight", contentBottom + getPaddingBottom());
        int measuredWidth;
        // Any mode other than EXACTLY and AT_MOST
        // reports a width of 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Never exceeds widthSize: with no wrap, every child fitted within maxRight.
            measuredWidth = ((Integer) localHashMap.get("allChildWidth")).intValue();
        } else {
            measuredWidth = 0;
        }
        int measuredHeight;
        // AT_MOST and UNSPECIFIED both take the content height, which is not clamped to
        // heightSize.
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = ((Integer) localHashMap.get("allChildHeight")).intValue();
        } else {
            measuredHeight = heightSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Toggles a single selection: for example, calling with 2 while label 2 is selected clears
     * every label, nulls the stored position and sets hasDeselected.
     */
    public void setChildHasSelected(int position) {
        labelSelectedPosition = String.valueOf(position);
        int i = 0;
        while (i < getChildCount()) {
            TextView label = (TextView) getChildAt(i);
            if (i != position) {
                label.setSelected(false);
                label.setTextColor(getResources().getColor(R.color.theme_text_color));
            } else if (label.isSelected()) {
                labelSelectedPosition = null;
                hasDeselected = true;
                label.setSelected(false);
                label.setTextColor(getResources().getColor(R.color.theme_text_color));
            } else {
                hasDeselected = false;
                label.setSelected(true);
                label.setTextColor(getResources().getColor(R.color.new_theme_primary_color));
            }
            i += 1;
        }
    }
}
