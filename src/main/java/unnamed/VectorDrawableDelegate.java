/*
 * Inflates a drawable from XML for one of two element types chosen by delegateType. Type 0 builds
 * an AnimatedVectorImage and every other type builds a VectorImage. Each path calls inflate with
 * the context's resources, the parser, the attributes and the theme. Any exception is logged under
 * a tag that names the element, and the method then returns null, so callers must handle a missing
 * drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

public final class VectorDrawableDelegate implements DrawableInflater {
    /**
     * 0 selects animated-vector inflation; any other value selects plain vector inflation.
     */
    public final int delegateType;

    public VectorDrawableDelegate(final int delegateType) {
        this.delegateType = delegateType;
    }

    @Override
    public final Drawable inflateDrawable(final Context context, final XmlResourceParser xmlResourceParser, final AttributeSet set, final Resources.Theme theme) {
        switch (this.delegateType) {
            default: {
                // Stays null unless inflate returns normally, so a partly inflated image is never
                // returned.
                VectorImageBase drawable = null;
                try {
                    final Resources resources = context.getResources();
                    final VectorImage vectorImage = new VectorImage();
                    vectorImage.inflate(resources, xmlResourceParser, set, theme);
                    drawable = vectorImage;
                }
                catch (Exception ex) {
                    Log.e("VdcInflateDelegate", "Exception while inflating <vector>", ex);
                }
                return drawable;
            }
            case 0: {
                // Same null-on-failure rule as the plain vector branch, applied to the animated
                // image.
                VectorImageBase drawable = null;
                try {
                    final Resources resources = context.getResources();
                    final AnimatedVectorImage animatedImage = new AnimatedVectorImage(context, 0);
                    animatedImage.inflate(resources, xmlResourceParser, set, theme);
                    drawable = animatedImage;
                }
                catch (Exception ex) {
                    Log.e("AvdcInflateDelegate", "Exception while inflating <animated-vector>", ex);
                }
                return drawable;
            }
        }
    }
}
