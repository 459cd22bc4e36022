/*
 * A DrawableWrapper that holds no drawable until inflate reads its XML. Inflating skips ahead to
 * the first start tag and builds whatever drawable that tag describes. The result becomes the
 * wrapped drawable, so the platform handles an <adaptive-icon> root itself.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An app's adaptive icon read from its icon resource's XML (an <adaptive-icon> gives the platform's
 * adaptive icon drawable, any other drawable tag that drawable), shown as this drawable.
 */
public final class AdaptiveIconCompat extends DrawableWrapper {
    public final AdaptiveIconState state;

    public AdaptiveIconCompat(AdaptiveIconState state, Resources resources) {
        // Starts wrapping nothing; the resources argument is not stored.
        super(null);
        this.state = state;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int type;
        // Skips leading events such as whitespace or comments until the root tag or the end of the
        // document.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // skips to the root tag
        }
        // A document with no tag at all ends here with an exception instead of an empty drawable.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // The parser is left on the root tag, which createFromXmlInner uses to choose and inflate
        // the drawable type.
        setDrawable(Drawable.createFromXmlInner(r, parser, attrs, theme));
    }
}
