/*
 * Builds a StaticLayout for the full text, copying alignment, line spacing, font padding, break
 * strategy and hyphenation from a TextView. The reflective helper then sets any further builder
 * options.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class StaticLayoutBuilder {
    public static StaticLayout build(CharSequence text, Layout.Alignment align, int width, int maxLines, TextView textView, TextPaint textPaint, ReflectiveTextLayout reflection) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width);

        StaticLayout.Builder builder2 = builder.setAlignment(align).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
            .setIncludePad(textView.getIncludeFontPadding())
            .setBreakStrategy(textView.getBreakStrategy())
            .setHyphenationFrequency(textView.getHyphenationFrequency());

        int localMaxLines = maxLines;
        // -1 means no line limit and becomes Integer.MAX_VALUE.
        if (localMaxLines == -1) {
            localMaxLines = Integer.MAX_VALUE;
        }
        builder2.setMaxLines(localMaxLines);

        // A ClassCastException from the reflective step is ignored, so the layout is still built
        // with the options already set.
        try {
            reflection.configureBuilder(builder, textView);
        } catch (ClassCastException ex) {
        }

        return builder.build();
    }
}
