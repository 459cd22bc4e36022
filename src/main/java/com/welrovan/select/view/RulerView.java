/*
 * Draws the letters string as a vertical column, one character per row of letterHeight plus
 * letterSpacing, and turns touches into scroll jumps. A touch selects the character under the
 * finger. When the listener is a ChoseAppsActivity, that character's entry in its letterIndex
 * gives the position its recyclerView is scrolled to. The touched character and those from
 * firstIndex to lastIndex are drawn at full alpha and the rest faded. Callers therefore update
 * those fields and invalidate to move the highlight.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.select.activities.ChoseAppsActivity;

import unnamed.RulerChangeListener;

/**
 * The app picker's letter ruler: its letters top to bottom ("1" heads the picked apps), those from firstIndex
 * to lastIndex (the rows in view) drawn stronger; a touch on a letter moves the list to that letter's apps.
 */
public class RulerView extends View {
    public String letters = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentIndex = -1;
    public int previousIndex = -1;
    public int firstIndex = -1;
    public int lastIndex = -1;
    public int availableHeight;
    public int contentHeight;
    public int letterHeight;
    public float letterSpacing;
    private RulerChangeListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // Rows are 16dp tall with 12dp text; for example, density 2 gives 32 px rows and 24 px
        // text.
        letterHeight = (int) (16 * density);
    }

    public void setOnRulerChangeListener(RulerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = letterHeight + letterSpacing;
        for (int i = 0; i < letters.length(); i++) {
            // With firstIndex and lastIndex at -1, only the touched letter, if any, is drawn at
            // full strength.
            int alpha = i == currentIndex || (i >= firstIndex && i <= lastIndex) ? 255 : 100;
            paint.setAlpha(alpha);
            // The baseline sits 0.8 of a row's height below the row's top, centred horizontally.
            canvas.drawText(String.valueOf(letters.charAt(i)), getWidth() / 2f,
                    getPaddingTop() + step * i + letterHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger keeps the last letter in previousIndex and clears the highlight
            // without scrolling.
            previousIndex = currentIndex;
            currentIndex = -1;
            invalidate();
            return true;
        }
        // Example: paddingTop 8, 32 px rows and y 104 give 96 / 32 = index 3. The clamp keeps
        // touches outside the column on the first or last letter.
        int index = (int) ((event.getY() - getPaddingTop()) / (letterHeight + letterSpacing));
        index = Math.max(0, Math.min(letters.length() - 1, index));
        // The list scrolls only when the letter changes, so a finger resting on one letter scrolls
        // it once.
        if (index != currentIndex) {
            previousIndex = currentIndex;
            currentIndex = index;
            if (listener instanceof ChoseAppsActivity) {
                ChoseAppsActivity activity = (ChoseAppsActivity) listener;
                Integer position = activity.letterIndex.get(String.valueOf(letters.charAt(index)));
                // A letter with no entry in letterIndex only moves the highlight.
                if (position != null) {
                    activity.recyclerView.scrollToPosition(position);
                }
            }
            invalidate();
        }
        return true;
    }
}
