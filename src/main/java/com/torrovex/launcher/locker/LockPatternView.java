/*
 * Handles one drawing per touch. A down clears the previous pattern and tells the listener it
 * started, each move adds the cell under the finger once, and lifting the finger reports a copy of
 * the joined cells. onDraw joins consecutive cells with lines and colours them by mWrong, which
 * setWrong and clearPattern control from outside.
 */
package com.torrovex.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots on which a pattern is drawn by touch. Cells are numbered 0 to 8 row by row;
 * the listener gets the cells in the order they were joined.
 */
public class LockPatternView extends View {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mPattern = new ArrayList<>();
    private OnPatternListener mListener;
    private boolean mWrong;

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternDetected(List<Integer> pattern);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /** Shows the drawn pattern in red (wrong) or in the normal colour. */
    public void setWrong(boolean wrong) {
        mWrong = wrong;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        mWrong = false;
        invalidate();
    }

    /** The cell under the point, -1 when the point is not near a dot. */
    int cellAt(float x, float y) {
        float cw = getWidth() / 3f;
        float ch = getHeight() / 3f;
        int col = (int) (x / cw);
        int row = (int) (y / ch);
        // Points past the right or bottom edge give a column or row of 3 or more and are rejected
        // here.
        if (col < 0 || col > 2 || row < 0 || row > 2) {
            return -1;
        }
        float dx = x - (col + 0.5f) * cw;
        float dy = y - (row + 0.5f) * ch;
        // A hit needs the point within a third of the smaller cell side from the centre. In a 300
        // by 300 view, (160, 140) is 10 and -10 from the centre of cell 4 and hits, while (190,
        // 190) is 40 and 40 away, beyond 33.3, and misses.
        float r = Math.min(cw, ch) / 3f;
        return dx * dx + dy * dy <= r * r ? row * 3 + col : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the touch goes on to other views and no pattern can be
        // drawn.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternStart();
                }
                // fall through: the first dot may be under the finger
            case MotionEvent.ACTION_MOVE: {
                int cell = cellAt(event.getX(), event.getY());
                // Revisiting a joined cell adds nothing, so a pattern holds each of the nine cells
                // at most once.
                if (cell >= 0 && !mPattern.contains(cell)) {
                    mPattern.add(cell);
                    invalidate();
                }
                return true;
            }
            // Only a lift reports the drawing; a cancelled gesture falls to the default branch and
            // leaves the pattern on screen unreported.
            case MotionEvent.ACTION_UP:
                if (!mPattern.isEmpty() && mListener != null) {
                    // A copy is passed, so the list the listener holds is unaffected when
                    // clearPattern runs on the next touch.
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 3f;
        float ch = getHeight() / 3f;
        int color = mWrong ? 0xFFF44336 : 0xFF2196F3;
        mLinePaint.setColor(color);
        for (int i = 1; i < mPattern.size(); i++) {
            int a = mPattern.get(i - 1);
            int b = mPattern.get(i);
            // Cell n has column n % 3 and row n / 3, so cell 5 is drawn at (2.5 cw, 1.5 ch).
            canvas.drawLine((a % 3 + 0.5f) * cw, (a / 3 + 0.5f) * ch, (b % 3 + 0.5f) * cw,
                    (b / 3 + 0.5f) * ch, mLinePaint);
        }
        // Dots have a radius of an eighth of the smaller cell side, well inside the one-third hit
        // radius that cellAt uses.
        float r = Math.min(cw, ch) / 8f;
        for (int cell = 0; cell < 9; cell++) {
            mDotPaint.setColor(mPattern.contains(cell) ? color : 0xFF9E9E9E);
            canvas.drawCircle((cell % 3 + 0.5f) * cw, (cell / 3 + 0.5f) * ch, r, mDotPaint);
        }
    }

    /** The pattern as stored in the preferences: its cell numbers in order, e.g. "01258". */
    public static String patternToString(List<Integer> pattern) {
        StringBuilder sb = new StringBuilder();
        for (int cell : pattern) {
            // Cells run from 0 to 8, so each takes one digit and the string reads back
            // unambiguously.
            sb.append(cell);
        }
        return sb.toString();
    }
}
