/*
 * Creates typefaces from a font descriptor and a style, optionally within a font family.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceFactory {

  Typeface createTypefaceForFamily(
      FontFamilySpec fontFamily, FontDescriptor fontDescriptor, int style);

  Typeface createTypeface(FontDescriptor fontDescriptor, int style);
}
