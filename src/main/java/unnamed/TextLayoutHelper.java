/*
 * Implements two ReflectiveTextLayout hooks with direct TextView calls: the layout builder takes
 * the view's text direction heuristic, and horizontal scrolling is read from the view.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextLayoutHelper extends ReflectiveTextLayout {
    @Override
    public void configureBuilder(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean isHorizontallyScrolling(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
