/*
 * Keyword lookup for CSS font sizes, filled once when the class loads; absolute keywords pass 7
 * and the relative smaller and larger pass 9.
 */
package unnamed;

import java.util.HashMap;

/**
 * Table mapping CSS font-size keywords to {@link FontSize} values.
 */
public abstract class FontSizeTable {
    /**
     * Maps keywords to {@link FontSize}.
     */
    public static final HashMap fontSizes = new HashMap(9);

    static {
        // Each absolute step is about 1.2 times the one before, e.g. 12.0 × 1.2 = 14.4.
        fontSizes.put("xx-small", new FontSize(6.94f, 7));
        fontSizes.put("x-small", new FontSize(8.33f, 7));
        fontSizes.put("small", new FontSize(10.0f, 7));
        fontSizes.put("medium", new FontSize(12.0f, 7));
        fontSizes.put("large", new FontSize(14.4f, 7));
        fontSizes.put("x-large", new FontSize(17.3f, 7));
        fontSizes.put("xx-large", new FontSize(20.7f, 7));
        // 83.33 is 100 / 1.2.
        fontSizes.put("smaller", new FontSize(83.33f, 9));
        fontSizes.put("larger", new FontSize(120.0f, 9));
    }
}
