/*
 * Renders one Decoration per call into a new transparent bitmap the size of the base bitmap and
 * appends it to results. When the decoration is disabled or no image is found, it appends null
 * instead, so results holds one entry per call in call order. The image comes from a drawable the
 * host looks up by name, or else from a file of that name in the app's external files directory.
 * The image is scaled, centred, rotated, optionally tinted and faded. It is then placed at the
 * decoration's own offset or, in display mode, in a free cell of a 3x3 grid fitted to the
 * overlay's detected region. All calls draw through one static canvas and share usedIndices, so
 * they must run one after another.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.galnerel.edit.studio.bean.Decoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class DecorationRenderer implements Callback {

    public final DecorationHost host;
    public final Context context;
    /**
     * Holds one entry per call in call order: the rendered bitmap, or null when nothing was drawn.
     */
    public final ArrayList results;
    public final Bitmap baseBitmap;
    public final Bitmap overlayBitmap;
    public final Bitmap maskBitmap;
    /**
     * Grid cell indices claimed by earlier calls; this renderer appends to the list, so it
     * persists across decorations.
     */
    public final ArrayList usedIndices;

    public DecorationRenderer(
        DecorationHost host,
        Context context,
        ArrayList results,
        Bitmap baseBitmap,
        Bitmap overlayBitmap,
        Bitmap maskBitmap,
        ArrayList usedIndices
    ) {
        this.host = host;
        this.context = context;
        this.results = results;
        this.baseBitmap = baseBitmap;
        this.overlayBitmap = overlayBitmap;
        this.maskBitmap = maskBitmap;
        this.usedIndices = usedIndices;
    }

    @Override
    public final Object invoke(Object o) {
        Decoration it = (Decoration) o;
        // The host holds this single static canvas, and each enabled call points it at a new
        // bitmap, so calls must not run concurrently.
        Canvas canvas = DecorationHost.canvas;
        boolean enabled = it.getEnabled();
        if (enabled) {
            Context context = this.context;
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String name = it.getName();
            Drawable decoration = host.getDecorationDrawable(resources, packageName, name, null);
            Bitmap decorationBitmap = null;
            if (decoration != null) {
                decorationBitmap = FileUtils.toBitmap(decoration);
            }
            if (decorationBitmap == null) {
                String fileName = it.getName();
                File externalFilesDir = context.getExternalFilesDir(null);
                String absolutePath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
                File file = new File(StringUtils2.concat(absolutePath, "/icon_studio/decoration/", fileName));
                if (file.exists()) {
                    decorationBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            }

            // When neither source yields a bitmap null is added to results, so for that item
            // results stays aligned.
            if (decorationBitmap != null) {
                Bitmap bitmap = Bitmap.createBitmap(
                    baseBitmap.getWidth(),
                    baseBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
                );
                canvas.setBitmap(bitmap);
                Paint paint = new Paint(1);
                Matrix matrix = new Matrix();
                // Sizes the image to about a third of the output width before the user scale is
                // applied. A 300 px image on a 900 px bitmap gets 0.33 / (300 / 900) = 0.99 and
                // draws about 297 px wide.
                float scaleFactor = 0.33f / ((float) decorationBitmap.getWidth() / bitmap.getWidth());
                float finalScale = it.getScale() * scaleFactor;

                float centerX = ((float) decorationBitmap.getWidth()) / (float) 2;
                float centerY = ((float) decorationBitmap.getHeight()) / (float) 2;

                // Scaling about the image centre keeps that centre fixed, and the translation then
                // moves it to the bitmap centre. With 900 and 300 px the shift is 300, taking the
                // centre from 150 to 450. Rotation then turns about that same point.
                matrix.setScale(finalScale, finalScale, centerX, centerY);
                matrix.postTranslate(
                    ((float) (bitmap.getWidth() - decorationBitmap.getWidth())) / 2.0F,
                    ((float) (bitmap.getHeight() - decorationBitmap.getHeight())) / 2.0F
                );
                matrix.postRotate(it.getRotation(), (float) bitmap.getWidth() / 2.0F, (float) bitmap.getHeight() / 2.0F);
                // The first fill hex code is parsed even when tinting is off, so the fill list
                // needs a parseable first entry; Color.parseColor throws IllegalArgumentException
                // otherwise.
                Object hexCode = it.getFill().getHexCode().get(0);
                int colorVal = Color.parseColor((String) hexCode);
                // Tinting applies only when the fill colour's alpha exceeds 30 and the fill flag
                // is set. SRC_IN paints that colour wherever the image has alpha, which keeps the
                // image's shape.
                if (Color.alpha(colorVal) > 30) {
                    if (it.getFillColor()) {
                        Object hexcolor = it.getFill().getHexCode().get(0);
                        int targetColor = Color.parseColor((String) hexcolor);
                        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                        paint.setColorFilter(new PorterDuffColorFilter(
                            targetColor, mode
                        ));
                    }
                }
                // Opacity is truncated to an int and used directly as Paint's 0–255 alpha.
                int mappedAlpha = (int) it.getOpacity();
                paint.setAlpha(mappedAlpha);
                if (it.getDisplaymode() != 0) {
                    FrameDetector detector = FrameDetector.getInstance(context);
                    Bitmap overlay = this.overlayBitmap;
                    // Only the first detected rectangle is used; it is the region the grid is
                    // fitted to.
                    Rect[] result = detector.detectBounds(overlay);

                    Rect overlayRegion = result[0];

                    Bitmap tiledOverlayBitmap = this.maskBitmap;

                    int overlayWidth = overlay.getWidth();
                    int overlayHeight = overlay.getHeight();

                    Bitmap combinedOverlayBitmap = Bitmap.createBitmap(
                        overlayWidth,
                        overlayHeight,
                        Bitmap.Config.ARGB_8888
                    );
                    // Composites the overlay with the mask centred on it. DST_OUT keeps overlay
                    // pixels only where the mask is transparent, so masked areas stop counting as
                    // covered.
                    Canvas combinedCanvas = new Canvas(combinedOverlayBitmap);
                    combinedCanvas.drawBitmap(overlay, 0.0F, 0.0F, null);
                    Paint maskPaint = new Paint();
                    PorterDuff.Mode maskMode = PorterDuff.Mode.DST_OUT;
                    maskPaint.setXfermode(new PorterDuffXfermode(maskMode));

                    int tiledLeft = (overlayWidth - tiledOverlayBitmap.getWidth()) / 2;
                    int tiledTop = (overlayHeight - tiledOverlayBitmap.getHeight()) / 2;
                    combinedCanvas.drawBitmap(tiledOverlayBitmap, tiledLeft, tiledTop, maskPaint);
                    // These are integer divisions: a region 100 px wide gives 33 px cells, leaving
                    // one pixel column outside the grid.
                    int cellWidth = overlayRegion.width() / 3;
                    int cellHeight = overlayRegion.height() / 3;

                    int marginX = (overlayWidth - overlayRegion.width()) / 2;
                    int marginY = (overlayHeight - overlayRegion.height()) / 2;

                    int[] pixels = new int[overlayWidth * overlayHeight];
                    combinedOverlayBitmap.getPixels(pixels, 0, overlayWidth, 0, 0, overlayWidth, overlayHeight);
                    boolean[] coveragePerCell = new boolean[9];
                    // A cell of the 3x3 grid counts as covered when more than 85% of its pixels inside the region are opaque
                    for (int row = 0; row < 3; row++) {
                        for (int col = 0; col < 3; col++) {
                            int offsetCol = col - 1;
                            if (offsetCol < 0) {
                                offsetCol = 0;
                            }
                            // Every row and column is shifted by one margin so the grid lines up
                            // with the centered region.
                            int scanStartX = marginX + col * cellWidth;
                            int scanEndX = scanStartX + cellWidth;

                            int offsetRow = row - 1;
                            if (offsetRow < 0) {
                                offsetRow = 0;
                            }
                            int scanStartY = marginY + row * cellHeight;
                            int scanEndY = scanStartY + cellHeight;

                            int total = 0;
                            int covered = 0;
                            for (int y = scanStartY; y < scanEndY; ++y) {
                                for (int x = scanStartX; x < scanEndX; ++x) {
                                    if (overlayRegion.contains(x, y)) {
                                        // The mask 0xFF000000 isolates the alpha byte, so any
                                        // pixel that is not fully transparent counts as covered.
                                        if ((pixels[y * overlayWidth + x] & -16777216) != 0) {
                                            ++covered;
                                        }
                                        ++total;
                                    }
                                }
                            }

                            // A cell with no pixels inside the region gives 0.0 / 0 = NaN, which
                            // compares false, so that cell is treated as not covered.
                            coveragePerCell[row * 3 + col] = (double) covered / total > 0.85D;
                        }
                    }

                    ArrayIterable indexedCells = new ArrayIterable(0, coveragePerCell);
                    SequenceMapper mapper = new SequenceMapper(3);
                    MappedSequence mappedCells = new MappedSequence(indexedCells, mapper);
                    SequencePredicate predicate = new SequencePredicate(2);

                    Iterable candidates = (Iterable) IterableItems.toList(new FilteredSequence(mappedCells, true, predicate));
                    ArrayList freeIndices = new ArrayList<>();
                    Iterator iterator = candidates.iterator();
                    ArrayList usedIndices;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        usedIndices = this.usedIndices;
                        if (!hasNext) {
                            break;
                        }
                        Object candidate = iterator.next();
                        if (!usedIndices.contains(((Number) candidate).intValue())) {
                            freeIndices.add(candidate);
                        }
                    }

                    freeIndices.toString();
                    if (!freeIndices.isEmpty()) {
                        BaseValue defaultValue = Defaults.DEFAULT;
                        int index = ((Number) ListOps.last(freeIndices)).intValue();
                        int column = index % 3 - 1;
                        float offsetX = result[0].width() * column * 0.33F;
                        int line = index / 3 - 1;
                        float offsetY = result[0].width() * line * 0.33F;
                        // Recording the index makes later calls skip this cell. With no free cell,
                        // nothing is recorded and no grid offset is applied.
                        usedIndices.add(Integer.valueOf(index));

                        canvas.translate(offsetX, offsetY);
                    }
                } else {
                    // Offsets are fractions of the bitmap width, with dy negated so that positive
                    // values move up. For example, dx 0.1 and dy 0.2 on a 900 px bitmap translate
                    // by (90, -180).
                    float canvasWidth = bitmap.getWidth();
                    float offsetX = it.getOffset().getDx() * canvasWidth;
                    float negativeWidth = -bitmap.getWidth();
                    canvas.translate(offsetX, it.getOffset().getDy() * negativeWidth);
                }

                canvas.drawBitmap(decorationBitmap, matrix, paint);
                this.results.add(bitmap);
            } else {
                this.results.add(null);
            }

        } else {
            // Disabled decorations also take a null slot.
            this.results.add(null);
        }

        return Unit.INSTANCE;
    }
}
