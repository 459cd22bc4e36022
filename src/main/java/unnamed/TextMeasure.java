/*
 * Measures a string laid out with a text style, a font resolver and a density, returning the
 * result packed into one long. measureSampleText applies this to a fixed sample on a single line.
 */
package unnamed;

public abstract class TextMeasure {
    public static final String SAMPLE_TEXT = q75.k0(10, "H");

    public static final long measureText(final gf5 style, final u51 fontFamilyResolver, final lu1 density, final String text, final int lines) {
        // The layout uses constraints from SearchSettings.h(0, 0, 15), the requested line count
        // and 64 as its last argument.
        final eh result = vj6.d(text, style, SearchSettings.h(0, 0, 15), fontFamilyResolver, density, lines, 64);
        // Two values from the layout result are each passed through SearchSettings.n and combined
        // by ReceiverCompat.a.
        return ReceiverCompat.a(SearchSettings.n(result.a.b()), SearchSettings.n(result.b()));
    }

    public static long measureSampleText(final gf5 style, final u51 fontFamilyResolver, final lu1 density) {
        return measureText(style, fontFamilyResolver, density, SAMPLE_TEXT, 1);
    }
}
