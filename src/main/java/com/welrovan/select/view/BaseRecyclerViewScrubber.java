package com.welrovan.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The letter strip beside an app list: its letters, and the indicator that shows the letter
 * under the finger.
 */
public class BaseRecyclerViewScrubber extends LinearLayout {
    private final AutoExpandTextView mScrubberText;
    private TextView mScrubberIndicator;

    public BaseRecyclerViewScrubber(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScrubberText = new AutoExpandTextView(context);
        mScrubberText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mScrubberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public AutoExpandTextView getScrubberText() {
        return mScrubberText;
    }

    public void setScrubberIndicator(TextView indicator) {
        mScrubberIndicator = indicator;
    }
}
