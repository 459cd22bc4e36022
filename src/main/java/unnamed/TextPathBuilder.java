/*
 * Collects the outlines of visible text runs into one shared Path. Each run is placed at the
 * current pen x on a fixed baseline, and the pen then moves on by the run's measured width.
 */
package unnamed;

import android.graphics.Path;

public final class TextPathBuilder extends MetadataReader {
    public final float baseline;
    public final TextRenderer paint;
    public final Path path;
    public float penX;

    public TextPathBuilder(TextRenderer renderer, float penX, float baseline, Path path) {
        this.paint = renderer;
        this.penX = penX;
        this.baseline = baseline;
        this.path = path;
    }

    @Override
    public final void processText(String str) {
        TextRenderer renderer = this.paint;
        if (renderer.isVisible()) {
            Path path = new Path();
            ((RenderState) renderer.state).fillPaint.getTextPath(str, 0, str.length(), this.penX, this.baseline, path);
            this.path.addPath(path);
        }
        // The pen advances even for invisible text, so later runs keep their place: penX 10 and a
        // width of 25 give 35.
        this.penX = ((RenderState) renderer.state).fillPaint.measureText(str) + this.penX;
    }

    // Text inside a text path element is not collected.
    @Override
    public final boolean shouldDescend(TextContentElement element) {
        return !(element instanceof TextPathElement);
    }
}
