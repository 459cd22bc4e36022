/*
 * Draws successive text runs along one baseline, each at the current cursor, which then moves
 * right by that run's width.
 */
package unnamed;

import android.graphics.Canvas;

public class TextRunDrawer extends MetadataReader {

    public final CanvasRenderer canvasHolder;
    public float cursorX;
    public float baselineY;

    public TextRunDrawer(CanvasRenderer canvas, float x, float baseY) {
        this.canvasHolder = canvas;
        this.cursorX = x;
        this.baselineY = baseY;
    }

    // Draws the text with fill and/or stroke, then advances the cursor by its width
    @Override
    public void processText(String text) {
        Canvas canvas = (Canvas) this.canvasHolder.canvas;
        // Fill is painted before stroke, so an outline lies on top of the fill.
        if(this.canvasHolder.isVisible()) {
            if (((RenderState) this.canvasHolder.state).hasFill)
                canvas.drawText(text, cursorX, baselineY, ((RenderState) this.canvasHolder.state).fillPaint);
            if (((RenderState) this.canvasHolder.state).hasStroke)
                canvas.drawText(text, cursorX, baselineY, ((RenderState) this.canvasHolder.state).strokePaint);
        }

        // The cursor advances even when nothing is drawn and is measured with the fill paint: at
        // 10 with a 42-pixel run, the next run starts at 52.
        cursorX += ((RenderState) this.canvasHolder.state).fillPaint.measureText(text);
    }
}
