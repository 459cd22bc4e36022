/*
 * Mutable bag of six public fields: layout context, font resolver, text style, layout direction, a
 * long and an untyped payload.
 */
package unnamed;

public final class ResolvedTextParams {
    public LayoutContext density;
    public FontResolver layoutDirection;
    public TextStyleSpec fontFamily;
    public LayoutDirection style;
    public long timestamp;
    public Object payload;
}
