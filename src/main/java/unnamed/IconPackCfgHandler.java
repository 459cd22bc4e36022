package unnamed;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a zip theme's icon_pack_cfg.xml; IconThemeBase only checks that the file parses.
 */
public final class IconPackCfgHandler extends DefaultHandler {
}
