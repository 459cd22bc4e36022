package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Forwards a font result to its owner unless released is set (Material's CancelableFontCallback
 * under a lost name: TypefaceOwner was its ApplyFont, MetadataReader its TextAppearanceFontCallback).
 */
public final class TypefaceUpdateCallback extends TextAppearanceFontCallback {
    public boolean released;
    public final Typeface typeface;
    public final CancelableFontCallback.ApplyFont typefaceOwner;

    public TypefaceUpdateCallback(CancelableFontCallback.ApplyFont typefaceOwner, Typeface typeface) {
        this.typeface = typeface;
        this.typefaceOwner = typefaceOwner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // If font retrieval fails, the typeface given at construction is applied as the fallback.
        if (!this.released) {
            this.typefaceOwner.apply(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
        if (!this.released) {
            this.typefaceOwner.apply(typeface);
        }
    }
}
