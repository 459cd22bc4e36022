/*
 * Keeps a text layout snapshot and rebuilds it only when needed. The constructor fixes maxLines at
 * Integer.MAX_VALUE, minLines at 1, overflow at 1 and an empty placeholder list; the int argument
 * is not stored. Each update call either keeps the cached snapshot or builds a new one with the
 * style resolved for the given direction.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class TextLayoutHolder {
    public final TextSpanValue text;
    public final TextStyleSpec font;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final LayoutContext density;
    public final FontResolver resolver;
    public final List placeholders;

    public TextLayoutSnapshot cachedLayout;
    public LayoutDirection lastInput;

    public TextLayoutHolder(TextSpanValue textSpanValue, TextStyleSpec style, boolean z, LayoutContext layoutContext, FontResolver fontResolver, int i) {
        this.text = textSpanValue;
        this.font = style;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = z;
        this.overflow = 1;
        this.density = layoutContext;
        this.resolver = fontResolver;
        this.placeholders = EmptyList.INSTANCE;
    }

    public final void update(LayoutDirection layoutDirection) {
        TextLayoutSnapshot layout;
        TextLayoutSnapshot cached = this.cachedLayout;
        // Rebuilds when there is no snapshot yet, when the snapshot reports itself stale, or when
        // the direction object differs. The != is a reference comparison, so an equal but distinct
        // direction object also forces a rebuild.
        if (cached == null || layoutDirection != this.lastInput || cached.isStale()) {
            this.lastInput = layoutDirection;
            TextStyleSpec style = this.font;
            layout = new TextLayoutSnapshot(this.text, TextStyleResolver.resolve(style, layoutDirection), this.placeholders, this.density, this.resolver);
        } else {
            layout = cached;
        }
        this.cachedLayout = layout;
    }
}
