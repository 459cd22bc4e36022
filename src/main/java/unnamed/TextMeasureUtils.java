/*
 * Measures the characters from start up to but excluding end with the given paint and writes their
 * bounds into the caller-supplied rect.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public abstract class TextMeasureUtils {

    public static final void measureTextBounds(Paint textPaint, CharSequence text, int start, int end, Rect rect) {
        textPaint.getTextBounds(text, start, end, rect);
    }
}
