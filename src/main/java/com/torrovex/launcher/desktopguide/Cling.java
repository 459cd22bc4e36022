/*
 * Places a guide overlay's content next to a touched point. The constructor reads a draw
 * identifier from the Cling style attributes, and that identifier picks the placement rule for the
 * view's whole life. onTouch records the touch-down point relative to this view and asks for a new
 * layout. onLayout lets FrameLayout place the children, then moves the first child, and for three
 * identifiers an optional second child, relative to that point.
 */
package com.torrovex.launcher.desktopguide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.torrovex.launcher.Insettable;
import com.torrovex.launcher.R;

import unnamed.BackgroundTasks;

public class Cling extends FrameLayout implements Insettable, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener {
    private final String mDrawIdentifier;
    final Context mContext;
    private final int[] mTouchDownPt = new int[2];
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public Cling(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cling(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cling, defStyle, 0);
        // Index 0 is the first attribute of the Cling styleable. The value is null when the
        // attribute is absent, and then no branch in onLayout matches.
        mDrawIdentifier = typedArray.getString(0);
        typedArray.recycle();
        // Being clickable lets the overlay consume taps so that they do not reach views beneath
        // it.
        setClickable(true);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Paint eraser = new Paint();
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        eraser.setAntiAlias(true);
        mContext = context;
    }

    @Override
    public void setInsets(Rect insets) {

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The touch-down point, in this view's coordinates, is where onLayout places the guide.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are screen based, so subtracting this view's screen position gives
            // its own coordinates. For example, a raw y of 900 on a view whose top is at screen y
            // 100 gives 800.
            getLocationOnScreen(mTouchDownPt);
            mTouchDownPt[0] = (int) event.getRawX() - mTouchDownPt[0];
            mTouchDownPt[1] = (int) event.getRawY() - mTouchDownPt[1];
            requestLayout();
        }
        return false;
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout first resets every child to its FrameLayout position, so each pass
        // applies the offsets below from there and they do not pile up. At least one child is
        // required.
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        mLeft = content.getLeft();
        mTop = content.getTop();
        mRight = content.getRight();
        mBottom = content.getBottom();
        String drawIdentifier = mDrawIdentifier;
        int[] downPt = mTouchDownPt;
        int contentLeft = mLeft;
        int contentTop = mTop;
        int contentRight = mRight;
        int contentBottom = mBottom;
        Context context = mContext;
        if (TextUtils.equals("hold_background", drawIdentifier)) {
            // A y of 0, as before any touch, shifts the content down from its own position;
            // otherwise the content's top goes to the touch y. If dpToPx gives 50 for 25, content
            // at 100–300 moves to 150–350 in the first case. With a touch at y 500, it moves to
            // 550–750, keeping its height.
            if (downPt[1] == 0) {
                content.layout(contentLeft, contentTop + downPt[1] + BackgroundTasks.dpToPx(context, 25.0F), contentRight, contentBottom + downPt[1] + BackgroundTasks.dpToPx(context, 25.0F));
            } else {
                content.layout(contentLeft, downPt[1] + BackgroundTasks.dpToPx(context, 25.0F), contentRight, downPt[1] + contentBottom - contentTop + BackgroundTasks.dpToPx(context, 25.0F));
            }
        } else if (TextUtils.equals("click_o_setting", drawIdentifier)) {
            // The content ends above the touch point with its height kept. If dpToPx gives 82 for
            // 41, a touch at y 800 with a content height of 200 gives top 518 and bottom 718.
            content.layout(contentLeft, downPt[1] + contentTop - contentBottom - BackgroundTasks.dpToPx(context, 41.0F), contentRight, downPt[1] - BackgroundTasks.dpToPx(context, 41.0F));
            final View arrow = getChildAt(1);
            if (arrow != null) {
                // The arrow is a box centred on the touch x that fills the gap between the
                // content's bottom and the touch y. If dpToPx gives 20, 50 and 82, a touch at
                // (300, 800) spans 280–320 across and 718–750 down.
                arrow.layout(downPt[0] - BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 41.0F), downPt[0] + BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 25.0F));
            }
        } else if (TextUtils.equals("click_tool_box", drawIdentifier)) {
            content.layout(contentLeft, downPt[1] + contentTop - contentBottom - BackgroundTasks.dpToPx(context, 41.0F), contentRight, downPt[1] - BackgroundTasks.dpToPx(context, 41.0F));
            final View arrow = getChildAt(1);
            if (arrow != null) {
                arrow.layout(downPt[0] - BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 41.0F), downPt[0] + BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 25.0F));
            }
        } else if (TextUtils.equals("long_click_icon", drawIdentifier)) {
            content.layout(contentLeft, downPt[1] + contentTop - contentBottom - BackgroundTasks.dpToPx(context, 41.0F), contentRight, downPt[1] - BackgroundTasks.dpToPx(context, 41.0F));
            final View arrow = getChildAt(1);
            if (arrow != null) {
                arrow.layout(downPt[0] - BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 41.0F), downPt[0] + BackgroundTasks.dpToPx(context, 10.0F), downPt[1] - BackgroundTasks.dpToPx(context, 25.0F));
            }
        }
    }
}
