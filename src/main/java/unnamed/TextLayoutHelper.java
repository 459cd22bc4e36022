package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Passes the TextView's direction and scroll settings to the layout.
 */
public final class TextLayoutHelper extends TextLayoutBase {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
