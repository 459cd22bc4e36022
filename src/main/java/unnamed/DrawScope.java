/*
 * Declares a drawing surface that reports its size, center, layout direction and draw context, and
 * offers calls to draw arcs, paths, circles, images, lines, rounded rectangles and color fills,
 * with positions, sizes and colors passed as long values.
 */
package unnamed;

public interface DrawScope extends LayoutContext {

    ColorPickerTask getDrawContext();

    LayoutDirection getLayoutDirection();

    long getSize();

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, ListUtils style);

    void drawPath(Path path, long start, long size, long color, float alpha, ColorFilterWrapper colorFilter, int blendMode);

    void drawCircle(long color, long center, long size, ListUtils style, int blendMode);

    void drawColor(float amount, long color, long position);

    void drawImage(ImageBitmap image, TextUnit unit, float alpha, ListUtils style, int blendMode);

    void drawLine(ImageBitmap image, long offset, ListUtils style);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, ListUtils style);

    long getCenter();
}
