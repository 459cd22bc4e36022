/*
 * SAX handler that, for each element, reads the first attribute and parses it as an integer,
 * comparing the element name against a set of icon zoom names. No parsed value is stored or
 * returned, so the only observable effect is a NumberFormatException when a value is not a number.
 */
package unnamed;

import android.text.TextUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class IconZoomHandler extends DefaultHandler {

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // getValue(0) returns null for an element without attributes, and the empty check then
        // skips it.
        String value = attributes.getValue(0);
        if (!TextUtils.isEmpty(value)) {
            // Values are parsed but the results are not kept.
            if ("cut_as_base_icon_f".equals(qName)) {
                Integer.parseInt(value);
            } else {
                // Every other element drops the last character before parsing, so "905" parses as
                // 90, and a one-character value becomes an empty string and throws.
                Integer.parseInt(value.substring(0, value.length() - 1));
                if ("add_base_icon_and_app_icon_zoom_down".equals(qName)) {
                    return;
                }
                if ("add_mask_icon_and_special_app_icon_zoom".equals(qName)) {
                    return;
                }
                if ("add_mask_icon_and_square_app_icon_zoom".equals(qName)) {
                    return;
                }
                if ("add_mask_icon_and_circle_app_icon_zoom".equals(qName)) {
                    return;
                }
                "cut_as_base_icon_and_circle_app_icon_need_zoom_up".equals(qName);
            }
        }
    }
}
