package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Drag shadow that runs a draw block on the platform canvas, using the given density and size.
 */
public final class DragShadowPainter extends View.DragShadowBuilder {

    public final ScreenDensity density;

    /**
     * The size of the canvas the drag shadow is drawn on.
     */
    public final long size;

    /**
     * The drawing code that paints the drag shadow.
     */
    public final Function1 drawBlock;

    public DragShadowPainter(ScreenDensity density, long size, Function1 drawBlock) {
        super();
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    /**
     * Wraps the native Canvas so that the draw block can paint on it.
     */
    @Override
    public final void onDrawShadow(Canvas nativeCanvas) {
        DrawingScope ds = new DrawingScope();
        // Not used below; the draw block paints through the wrapper around the native canvas.
        Canvas wrapperCanvas = CanvasDefaults.sharedCanvas;
        AndroidDrawCanvas androidCwrapper = new AndroidDrawCanvas();
        androidCwrapper.nativeCanvas = nativeCanvas;
        DrawParams drawParams = ds.params;

        // save
        BaseDensity priorDensity = drawParams.density;
        LayoutDirection priorLayout = drawParams.layoutDirection;
        DrawCanvas priorCanvas = drawParams.canvas;
        long priorSize = drawParams.size;

        // initialize
        drawParams.density = this.density;
        // The shadow is always laid out left to right, whatever the layout direction of the view.
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = androidCwrapper;
        drawParams.size = this.size;
        // The canvas save and restore pair keeps any transforms made by the draw block from
        // staying on the native canvas.
        androidCwrapper.save();
        this.drawBlock.invoke(ds);

        androidCwrapper.restore();

        // restore
        drawParams.density = priorDensity;
        drawParams.layoutDirection = priorLayout;
        drawParams.canvas = priorCanvas;
        drawParams.size = priorSize;
    }

    /**
     * Sets the shadow size from the canvas size and the density,
     * and centers the touch point in it.
     */
    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        float width = SizeUtils.getWidth(size);
        ScreenDensity density = this.density;
        // Size is divided by density and then rounded to pixels with the same density, so the
        // shadow matches the drawn content.
        float scaledWidth = width / density.getDensity();
        outShadowSize.set(
                MiscUtils.roundToPx(scaledWidth, density),
                MiscUtils.roundToPx(SizeUtils.getHeight(size) / density.getDensity(), density)
        );
        Point touchPoint = outShadowTouchPoint;
        // The touch point is the centre, so the shadow sits centred under the finger; odd sizes
        // round down.
        touchPoint.set(
                outShadowSize.x / 2,
                outShadowSize.y / 2
        );
    }
}
