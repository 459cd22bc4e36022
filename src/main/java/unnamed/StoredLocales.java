/*
 * Reads language tags saved in an XML file among the app's private files, answering the first
 * locales element's application_locales attribute. Any failure, from a missing file to malformed
 * XML, ends in the empty string, as does a file without the element or attribute.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * The app's locales as AppCompat stored them before API 33 (its record file's application_locales
 * attribute), for BootTask case 0 to hand to the platform. Not in the first commit.
 */
public final class StoredLocales {
    /**
     * File name resolved by openFileInput inside the app's private files folder.
     */
    static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private StoredLocales() {
    }

    /** The stored language tags, "" when none are stored. */
    public static String read(Context context) {
        // try-with-resources closes the stream on every path, the early return included.
        try (FileInputStream in = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only the first locales tag counts; a document without one reaches END_DOCUMENT
                // and falls through to "".
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (Exception e) {
            // No record file: nothing was stored.
        }
        return "";
    }
}
