/*
 * An SvgBase with tag name "svg" plus four public FontSize fields for paint.
 */
package unnamed;

public final class SvgElement extends SvgBase {

    @Override
    public final String tagName() {
        return "svg";
    }

    public FontSize fillPaint;
    public FontSize strokePaint;
    public FontSize shadowPaint;
    public FontSize glowPaint;
}
