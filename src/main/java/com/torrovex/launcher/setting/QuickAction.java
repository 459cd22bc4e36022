/*
 * Builds a popup listing actions as icon-and-text rows and places it beside an anchor rectangle.
 * The constructor inflates the content, finds the row container and registers itself as key and
 * touch listener; callers then call setItemNum, then addItem per action, then show. show measures
 * the content and picks an x clamped to the screen. It places the popup above the anchor when
 * there is room, else below, or centered when the anchor fills most of the screen height, and
 * inserts an arrow view aimed at the anchor's center. A row click reports its action id, the back
 * key and outside taps report 100, and each dismissal calls the listener's onDismiss if a listener
 * was given.
 */
package com.torrovex.launcher.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;

import android.util.Log;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Popup window, shows action list as icon and text.
 */
public final class QuickAction implements View.OnClickListener,
        View.OnKeyListener, View.OnTouchListener {
    private final LayoutInflater mInflater;
    private final PopupWindow mPopupWindow;
    protected final ViewGroup mContentView;
    private final int mScreenWidth;
    private final int mScreenHeight;
    private final Rect mAnchor;
    private final Rect mScrollRect = new Rect();
    /**
     * May be null; every call site checks before use.
     */
    private final onActionListener mListener;
    private final LinearLayout mItemGroup;
    private int mArrowPaddingLeft = 0;
    private int mArrowPaddingRight = 0;
    private final View mPView;
    /**
     * mNum is the expected number of rows and mCount counts rows given a visible divider;
     * setItemNum resets both.
     */
    private int mNum = 1;
    private int mCount = 1;
    private final Context mContext;
    private final Object mTarget;

    /**
     * The listener of quick action.
     *
     */
    public interface onActionListener {
        void onActionClick(int actionId);

        void onDismiss();
    }

    /**
     * Constructor
     *
     * @param rect
     *            The anchor rectangle.
     * @param view
     *            The parent view the popup window is shown in.
     */
    public QuickAction(Context context, View target, Rect rect,
            View view, onActionListener listener) {
        mListener = listener;
        mAnchor = rect;
        mContext = context;
        mTarget = target;
        mPView = view;
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display size in pixels, read once here; it clamps x in show() and sets the anchor-height
        // ratio.
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        mScreenHeight = wm.getDefaultDisplay().getHeight();
        mInflater = LayoutInflater.from(context);
        mContentView = (ViewGroup) mInflater.inflate(
                R.layout.quickaction, null);
        mContentView.setOnKeyListener(this);
        mContentView.setOnTouchListener(this);
        mPopupWindow = new PopupWindow(mContentView);
        mItemGroup = (LinearLayout) mContentView.findViewById(R.id.tracks);
        Resources res = context.getResources();
        mArrowPaddingLeft = res.getDimensionPixelOffset(R.dimen.qa_arrow_padding_left);
        mArrowPaddingRight = res.getDimensionPixelOffset(R.dimen.qa_arrow_padding_right);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                if (getListener(QuickAction.this) != null) {
                    getListener(QuickAction.this).onDismiss();
                }
            }
        });
    }

    /**
     * Static accessors let the anonymous inner classes reach private fields.
     */
    public static onActionListener getListener(QuickAction quickAction) {
        return quickAction.mListener;
    }

    public static PopupWindow getPopupWindow(QuickAction quickAction) {
        return quickAction.mPopupWindow;
    }

    /**
     * Add an action.
     */
    public final void addItem(int actionId, int imageRes, int textRes) {
        final ViewGroup item = mItemGroup;
        final LayoutInflater inflater = mInflater;
        try {
            // Inflated with the group as parent for its layout params but attached only at the
            // end. On OutOfMemoryError the row is skipped and the trace printed.
            ViewGroup shortCutInfo = (ViewGroup) inflater.inflate(R.layout.quickactionitem, item, false);
            TextView textView = (TextView) shortCutInfo
                    .findViewById(R.id.deep_shortcut);
            // The action id is tagged on both the text and its row, so a click on either reaches
            // onClick with the same id.
            textView.setTag(actionId);
            textView.setFocusable(true);
            Drawable drawable = mContext.getResources().getDrawable(imageRes);
            DrawableCompat.wrap(drawable).setTint(-7829368);
            textView.setText(textRes);
            textView.setOnClickListener(this);
            shortCutInfo.setTag(actionId);
            shortCutInfo.setOnClickListener(this);
            View view = shortCutInfo
                    .findViewById(R.id.deep_shortcut_icon);
            view.setBackgroundDrawable(drawable);
            View div = shortCutInfo.findViewById(R.id.divider);
            // With setItemNum(3), the first two rows show a divider while mCount goes 1→2→3, and
            // the third and any later rows hide it, so no divider follows the last row.
            if (mCount < mNum) {
                div.setVisibility(View.VISIBLE);
                mCount++;
            } else {
                div.setVisibility(View.GONE);
            }
            item.addView(shortCutInfo);
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss the pop-up.
     */
    public final void dismiss() {
        if (!mPopupWindow.isShowing())
            return;
        Runnable runnable = new Runnable() {
            public final void run() {
                getPopupWindow(QuickAction.this).dismiss();
            }
        };
        // Dismissal runs 50 ms later on the content view, so isShowing stays true meanwhile and
        // onClick reports the action before the window closes.
        mContentView.postDelayed(runnable, 50L);
    }

    /**
     * Test if the pop-up is showing.
     * @return Whether it's showing.
     */
    public final boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public final void onClick(View v) {
        dismiss();
        Object tag = v.getTag();
        // Only Integer tags produce a callback; any other click just dismisses.
        if ((tag != null) && ((tag instanceof Integer))){
            int val = (Integer) tag;
            if (mListener != null){
                mListener.onActionClick(val);
            }
        }
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any action except ACTION_DOWN gets through, so the key is handled on its up event. Key
        // code 4 is consumed even when the popup is not showing.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            return false;
        switch (keyCode) {
        case 4:
            if (mPopupWindow.isShowing()) {
                dismiss();
                final onActionListener listener = mListener;
                if (listener != null) {
                    // 100 is the action id used for cancellation, the same value onTouch sends for
                    // a tap outside.
                    listener.onActionClick(100);
                }
            }
            return true;
        }
        return false;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            int ix = (int) event.getX();
            int iy = (int) event.getY();
            View ci = mContentView;
            Rect frame = mScrollRect;
            // The content's hit rectangle is refilled into the reused mScrollRect on each up
            // event, then tested against the touch point.
            ci.getHitRect(frame);
            if (mPopupWindow.isShowing()){
                if (!frame.contains(ix, iy)){
                    dismiss();
                    onActionListener l = mListener;
                    if (l == null){
                        return true;
                    }
                    mListener.onActionClick(100);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Set the number of actions.
     */
    public final void setItemNum(int number) {
        // Resets the divider counter, so call it before the addItem calls for a new list.
        mCount = 1;
        mNum = number;
    }

    /**
     * Show the pop-up window.
     */
    public final void show() {
        PopupWindow pop = mPopupWindow;
        if (pop.isShowing())
            dismiss();
        ViewGroup localObject = mContentView;
        if (localObject == null) {
            Log.e("QuickAction", "setContentView was not called with a view to display.");
            return;
        }
        pop.setWidth(-2);
        pop.setHeight(-2);
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        localObject.setLayoutParams(new ViewGroup.LayoutParams(-2,
                -2));
        localObject.measure(-2, -2);
        localObject.setFocusableInTouchMode(true);
        localObject.setFocusable(true);
        localObject.requestFocus();

        int measuredHeight = localObject.getMeasuredHeight();
        int measuredWidth = localObject.getMeasuredWidth();
        Rect anchor = mAnchor;
        // Example: screen 1080, popup width 400, anchor center 1000 gives x = 800. Then 1000 + 200
        // > 1080 moves x to 680. A popup wider than 864 (80% of 1080), say 900, is instead
        // centered at (1080 − 900) / 2 = 90, overriding the earlier rules.
        int x = anchor.centerX() - measuredWidth / 2;
        final int screenWidth = mScreenWidth;
        if(measuredWidth > screenWidth){
            x = 0;
        }
        if (anchor.centerX() + measuredWidth / 2 > screenWidth) {
            x = screenWidth - measuredWidth;
        }
        if (x < 0){
            x = 0;
        }
        if (measuredWidth > 0.8f * screenWidth){
            x = (screenWidth - measuredWidth) / 2;
        }
        int y = 0;
        final int aboveAnchor;
        // Example: anchor height 1700 on a 2000px screen gives 0.85, so the popup is centered on
        // the anchor. Otherwise an anchor top of 500 with a popup height of 300 puts y at 200
        // above it, while a top under 300 puts it at the anchor's bottom.
        final float whr = ((float) anchor.height() / mScreenHeight);
        if (whr > 0.8f) {
            y = anchor.centerY() - measuredHeight / 2;
            aboveAnchor = 0;
        } else {
            int anchorTop = anchor.top;
            if (anchorTop > measuredHeight) {
                y = anchorTop - measuredHeight;
                aboveAnchor = 1;
            } else {
                y = anchor.bottom;
                aboveAnchor = 0;
            }
        }

        // Arrow position measured from the popup's left edge rather than the screen's.
        final int arrowPosX = anchor.centerX() - x;
        Context context = mContext;
        View arrow = new View(context);
        int arrowWidth = context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_width);
        int arrowHeight = context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_height);
        context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_vertical_offset);
        LinearLayout.LayoutParams deepShortcutsLp = new LinearLayout.LayoutParams(
                arrowWidth, arrowHeight);
        LinearLayout container = mItemGroup;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Clears every row's bottom margin, except the last row's when the popup sits above
            // the anchor.
            if ((aboveAnchor == 0) || (i != container.getChildCount() - 1))
                ((LinearLayout.LayoutParams) container.getChildAt(i)
                        .getLayoutParams()).bottomMargin = 0;
        }
        ShapeDrawable drawable = new ShapeDrawable(TriangleShape.create(
                arrowWidth, arrowWidth, aboveAnchor != 0));
        // The arrow fill starts from a fixed color. On Lollipop and later it takes the default
        // color of the row container's background tint, when one is set.
        drawable.getPaint().setColor(-1);
        if (Utilities.ATLEAST_LOLLIPOP) {
            ColorStateList color = container.getBackgroundTintList();
            if (color != null)
                drawable.getPaint().setColor(
                        color.getDefaultColor());
        }
        arrow.setBackgroundDrawable(drawable);
        // Example: arrowPosX 380 and arrow width 24 give 368, raised to at least the left padding.
        // With popup width 400 and right padding 20 the limit is 380, and 368 + 24 > 380, so the
        // margin becomes 356.
        int leftAdjustment = arrowPosX - arrowWidth / 2;
        leftAdjustment = Math.max(mArrowPaddingLeft, leftAdjustment);
        int rightAdjustment = measuredWidth - mArrowPaddingRight;
        leftAdjustment = leftAdjustment + arrowWidth > rightAdjustment ? rightAdjustment
                - arrowWidth :
                leftAdjustment;
        deepShortcutsLp.leftMargin = leftAdjustment;
        deepShortcutsLp.width = arrowWidth;
        deepShortcutsLp.height = arrowHeight;
        // aboveAnchor doubles as the child index: 0 inserts the arrow first when the popup is
        // below the anchor, and 1 inserts it after the first child when above.
        localObject.addView(arrow, aboveAnchor, deepShortcutsLp);
        if (aboveAnchor != 0)
            pop.setAnimationStyle(R.style.QuickActionAboveAnimation);
        else
            pop.setAnimationStyle(R.style.QuickActionBelowAnimation);
        // x and y are absolute window coordinates, since no gravity is applied.
        pop.showAtLocation(mPView, Gravity.NO_GRAVITY, x, y);
    }
}
