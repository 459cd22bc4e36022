package unnamed;

import android.graphics.Typeface;

/**
 * Forwards a font result to its owner unless released is set.
 */
public final class TypefaceUpdateCallback extends MetadataReader {
    public boolean released;
    public final Typeface typeface;
    public final TypefaceOwner typefaceOwner;

    public TypefaceUpdateCallback(TypefaceOwner typefaceOwner, Typeface typeface) {
        this.typeface = typeface;
        this.typefaceOwner = typefaceOwner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // If font retrieval fails, the typeface given at construction is applied as the fallback.
        if (!this.released) {
            this.typefaceOwner.applyTypeface(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
        if (!this.released) {
            this.typefaceOwner.applyTypeface(typeface);
        }
    }
}
