/*
 * Implements GraphicsLayer on top of a LayerAndroidView that it adds as a child of a
 * LayerContainer. Layer properties such as alpha, scale, pivot, elevation, shadow colours, outline
 * and clipping become ordinary View properties. record hands the draw block and content to that
 * view and draws it once into sCanvas; when DEBUG_MODE is true it also replays the block into a
 * Picture. draw sends hardware-accelerated canvases through container.drawChild and software ones
 * to that Picture. size packs width in its high 32 bits and height in its low 32, and setPosition
 * keeps it current.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewLayer implements GraphicsLayer {
    /**
     * True when WallpaperConfigHelper.KIND_9 is not enabled. Only then do picture, outlineHolder
     * and pictureHolder exist; when it is false they are null.
     */
    public static final boolean DEBUG_MODE = !WallpaperConfigHelper.KIND_9.isEnabled();
    /**
     * The shared target for drawChildToCanvas: a PlaceholderCanvas from API 23, a LegacyCanvas
     * before that.
     */
    public static final Canvas sCanvas = Build.VERSION.SDK_INT >= 23 ? new PlaceholderCanvas() : (Canvas) (Object) new LegacyCanvas();
    public final CanvasHolder canvasHolder;
    public final CanvasHolder pictureHolder;
    public final LayerAndroidView androidView;
    public final Resources resources;
    public final Rect clipRect;
    /**
     * Set to 3 in the constructor and never changed; setLayerType's branches test it.
     */
    public final int defaultLayerType;
    public int blendMode;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public final LayerContainer container;
    public float elevation;
    /**
     * Width in the high 32 bits and height in the low 32, so 100 by 50 is (100L << 32) | 50; it
     * stays zero until setPosition.
     */
    public long size;
    /**
     * The origin from the last setPosition, used to shift the view when only the position changes.
     */
    public int lastLeft;
    public int lastTop;
    /**
     * True after an unspecified pivot was centred by hand below API 28; setPosition then
     * re-centres it on each resize.
     */
    public boolean pivotCentered;
    /**
     * A clip-to-outline request made while no outline existed; setOutline applies it once a
     * non-null outline arrives.
     */
    public boolean pendingClipToOutline;
    public boolean hasOutline;
    public final Picture picture;
    public final OutlineHolder outlineHolder;
    /**
     * Tells draw to recompute the view's clip bounds; it is set when the size or the clip state
     * changes.
     */
    public boolean clipDirty;
    public long ambientShadowColor;
    public long spotShadowColor;

    /**
     * Creates and attaches the backing view at once. The view gets canvasHolder and a local
     * OutlineHolder, which is a separate instance from the outlineHolder field used for Picture
     * recording.
     */
    public ViewLayer(LayerContainer container) {
        CanvasHolder canvasHolder = new CanvasHolder();
        OutlineHolder outlineHolder = new OutlineHolder();
        this.container = container;
        this.canvasHolder = canvasHolder;
        this.androidView = new LayerAndroidView(container, canvasHolder, outlineHolder);
        this.resources = container.getResources();
        this.clipRect = new Rect();
        this.picture = DEBUG_MODE ? new Picture() : null;
        this.outlineHolder = DEBUG_MODE ? new OutlineHolder() : null;
        this.pictureHolder = DEBUG_MODE ? new CanvasHolder() : null;
        container.addView(this.androidView);
        this.androidView.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.defaultLayerType = 3;
        this.blendMode = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spotShadowColor = ColorConstants.UNSPECIFIED;
        this.ambientShadowColor = ColorConstants.UNSPECIFIED;
    }

    @Override
    public int getDefaultLayerType() {
        return this.defaultLayerType;
    }

    @Override
    public boolean hasDisplayList() {
        return true;
    }

    @Override
    public void removeFromContainer() {
        View v = this.androidView;
        LayerContainer parent = this.container;
        // removeViewInLayout detaches without requesting a new layout; record adds the view back
        // when its parent is null.
        parent.removeViewInLayout(v);
    }

    @Override
    public float getTranslationX() {
        return 0.0f;
    }

    @Override
    public float getTranslationY() {
        return 0.0f;
    }

    /**
     * Stores type for getBlendMode, then picks the view's layer. Type 1, or any defaultLayerType
     * other than 3, gives View layer type 2 (hardware) with compositing allowed. With the default
     * of 3, type 2 gives no layer and no compositing, and any other type gives no layer with
     * compositing allowed. For example, type 0 leads to setLayerType(0, null) and true.
     */
    @Override
    public void setLayerType(final int type) {
        this.blendMode = type;
        final LayerAndroidView androidView = this.androidView;
        if (type == 1 || this.defaultLayerType != 3) {
            androidView.setLayerType(2, null);
            androidView.setCanUseCompositingLayer$ui_graphics_release(true);
        }
        else {
            int layerType;
            if (type == 1) {
                layerType = 2;
            }
            else if (type == 2) {
                layerType = 0;
            }
            else {
                layerType = 0;
            }
            androidView.setLayerType(layerType, null);
            boolean b = true;
            if (type == 2) {
                b = false;
            }
            androidView.setCanUseCompositingLayer$ui_graphics_release(b);
        }
    }

    /**
     * A specified offset is unpacked into the pivot and ends auto-centring. For an unspecified
     * one, API 28 and above reset the pivot through ShadowApi28. Below that, the pivot is centred
     * on the current size and pivotCentered is set, so size 200 by 80 gives pivot (100, 40).
     */
    @Override
    public void setPivotOffset(final long n) {
        final boolean unspecified = TaskRunner2.isUnspecified(n);
        final LayerAndroidView androidView = this.androidView;
        if (!unspecified) {
            this.pivotCentered = false;
            androidView.setPivotX(PackedOffset.unpackX(n));
            androidView.setPivotY(PackedOffset.unpackY(n));
            return;
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            ShadowApi28.resetPivot(androidView);
            return;
        }
        this.pivotCentered = true;
        androidView.setPivotX((int)(this.size >> 32) / 2.0f);
        androidView.setPivotY((int)(this.size & 0xFFFFFFFFL) / 2.0f);
    }

    /**
     * Stores the draw context, layout direction and both blocks on the view, first re-attaching it
     * if it was removed. Only an attached view goes further. It is hidden and shown again and
     * drawn once into sCanvas, and when picture exists the block is also replayed into a Picture
     * of the current size.
     */
    @Override
    public void record(DrawContext drawContext, LayoutDirection layoutDirection, DrawContent block, LambdaFunction drawBlock) {
        LayerAndroidView androidView = this.androidView;
        if (androidView.getParent() == null) {
            this.container.addView(androidView);
        }
        androidView.drawContext = drawContext;
        androidView.layoutDirection = layoutDirection;
        androidView.block = drawBlock;
        androidView.content = block;
        if (androidView.isAttachedToWindow()) {
            androidView.setVisibility(View.INVISIBLE);
            androidView.setVisibility(View.VISIBLE);
            drawChildToCanvas();
            final Picture picture = this.picture;
            if (picture != null) {
                final long size = this.size;
                final Canvas recordingCanvas = picture.beginRecording((int)(size >> 32), (int)(size & 0xFFFFFFFFL));
                try {
                    final CanvasHolder pictureHolder = this.pictureHolder;
                    if (pictureHolder != null) {
                        final CanvasWrapper canvasWrapper = pictureHolder.canvas;
                        final Canvas canvas = canvasWrapper.canvas;
                        // pictureHolder's canvas points at the recording canvas for the replay and
                        // is restored afterwards, leaving the holder as it was found.
                        canvasWrapper.canvas = recordingCanvas;
                        final OutlineHolder outlineHolder = this.outlineHolder;
                        if (outlineHolder != null) {
                            final DrawScope scope = outlineHolder.scope;
                            final long size2 = ReceiverCompat.toSize(this.size);
                            final DrawContext drawContext2 = scope.drawContext;
                            final LayoutDirection layoutDirection2 = scope.layoutDirection;
                            final DrawTarget drawTarget = scope.target;
                            final long size3 = scope.size;
                            // The scope's context, direction, target and size are swapped for this
                            // recording and restored after drawBlock runs, so later users of the
                            // scope see their own values.
                            scope.drawContext = drawContext;
                            scope.layoutDirection = layoutDirection;
                            scope.target = canvasWrapper;
                            scope.size = size2;
                            canvasWrapper.begin();
                            drawBlock.invoke(outlineHolder);
                            canvasWrapper.end();
                            scope.drawContext = drawContext2;
                            scope.layoutDirection = layoutDirection2;
                            scope.target = drawTarget;
                            scope.size = size3;
                        }
                        canvasWrapper.canvas = canvas;
                    }
                }
                finally {
                    picture.endRecording();
                }
            }
        }
    }

    /**
     * When clipDirty is set, the clip bounds become the full view rectangle only if clipping to
     * outline is wanted (pending or already set) and no outline exists; otherwise they are
     * cleared.
     */
    @Override
    public void draw(final DrawTarget drawTarget) {
        final LayerAndroidView androidView = this.androidView;
        if (this.clipDirty) {
            final boolean b = this.pendingClipToOutline || androidView.getClipToOutline();
            Rect clipBounds = null;
            if (b && !this.hasOutline) {
                clipBounds = this.clipRect;
                clipBounds.left = 0;
                clipBounds.top = 0;
                clipBounds.right = androidView.getWidth();
                clipBounds.bottom = androidView.getHeight();
            }
            androidView.setClipBounds(clipBounds);
        }
        final Canvas emptyCanvas = CanvasConstants.EMPTY_CANVAS;
        final Canvas canvas = ((CanvasWrapper)drawTarget).canvas;
        // Hardware-accelerated canvases draw the live view through the container. Other canvases
        // can only show the recorded Picture, so when DEBUG_MODE is false they draw nothing.
        if (canvas.isHardwareAccelerated()) {
            this.container.drawChild(drawTarget, androidView, androidView.getDrawingTime());
        }
        else {
            final Picture picture = this.picture;
            if (picture != null) {
                canvas.drawPicture(picture);
            }
        }
    }

    /**
     * Stores the outline on the view and refreshes it. When no refresh happened, because
     * reflection failed or found nothing, the view is invalidated and drawn into sCanvas instead.
     */
    @Override
    public void setOutline(final Outline outline, final long n) {
        final LayerAndroidView androidView = this.androidView;
        androidView.outline = outline;
        final WallpaperConfigHelper lock = WallpaperConfigHelper.KIND_7;
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean outlineInvalidated;
        if (sdkInt >= 22) {
            androidView.invalidateOutline();
            outlineInvalidated = true;
        }
        else {
            // Older platforms rebuild the outline through the hidden View#rebuildOutline method
            try {
                Method declaredMethod;
                synchronized (lock) {
                    // surfaceMethodResolved is set before the lookup, so a failed lookup is never
                    // retried; later calls read surfaceMethod instead.
                    if (!WallpaperConfigHelper.surfaceMethodResolved) {
                        WallpaperConfigHelper.surfaceMethodResolved = true;
                        declaredMethod = View.class.getDeclaredMethod("rebuildOutline");
                        if (declaredMethod != null) {
                            declaredMethod.setAccessible(true);
                            WallpaperConfigHelper.surfaceMethod = declaredMethod;
                        }
                    }
                    else {
                        declaredMethod = WallpaperConfigHelper.surfaceMethod;
                    }
                }
                if (declaredMethod != null) {
                    declaredMethod.invoke(androidView);
                }
                outlineInvalidated = declaredMethod != null;
            }
            catch (Throwable t) {
                outlineInvalidated = false;
            }
        }
        // A clip requested before any outline existed is applied now, and clipDirty makes draw
        // recompute the bounds; a null outline leaves the request pending.
        if ((this.pendingClipToOutline || androidView.getClipToOutline()) && outline != null) {
            androidView.setClipToOutline(true);
            if (this.pendingClipToOutline) {
                this.pendingClipToOutline = false;
                this.clipDirty = true;
            }
        }
        this.hasOutline = outline != null;
        if (!outlineInvalidated) {
            androidView.invalidate();
            this.drawChildToCanvas();
        }
    }

    @Override
    public void setAlpha(final float n) {
        this.alpha = n;
        this.androidView.setAlpha(n);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setScaleY(final float n) {
        this.scaleY = n;
        this.androidView.setScaleY(n);
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public void setScaleX(final float n) {
        this.scaleX = n;
        this.androidView.setScaleX(n);
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void resetRotationX() {
        this.androidView.setRotationX(0.0f);
    }

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public void resetRotationY() {
        this.androidView.setRotationY(0.0f);
    }

    @Override
    public float getRotationY() {
        return 0.0f;
    }

    /**
     * Scaled by densityDpi here and divided back in getCameraDistance, so 8 at 480 dpi stores 3840
     * and reads back as 8.
     */
    @Override
    public void setCameraDistance(final float n) {
        this.androidView.setCameraDistance(this.resources.getDisplayMetrics().densityDpi * n);
    }

    @Override
    public float getCameraDistance() {
        return this.androidView.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public float getRotation() {
        return 0.0f;
    }

    @Override
    public void setSpotShadowColor(final long spotShadowColor) {
        // Below API 28 the colour is neither applied nor stored, so the getter keeps returning
        // UNSPECIFIED; setAmbientShadowColor behaves the same way.
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = spotShadowColor;
            ShadowApi28.setSpotShadowColor(this.androidView, ColorUtils.toArgb(spotShadowColor));
        }
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public void setAmbientShadowColor(final long ambientShadowColor) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = ambientShadowColor;
            ShadowApi28.setAmbientShadowColor(this.androidView, ColorUtils.toArgb(ambientShadowColor));
        }
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public Matrix getMatrix() {
        return this.androidView.getMatrix();
    }

    /**
     * v and v2 are the left and top, and n is the packed size. A new size lays out the view again,
     * marks the clip bounds dirty if clipping to outline, stores size and re-centres a
     * hand-centred pivot. An unchanged size only shifts the view by the change from lastLeft and
     * lastTop, so lastLeft 10 and v 25 offset it by 15.
     */
    @Override
    public void setPosition(final int v, final long n, final int v2) {
        final boolean sizesEqual = SizeUtils.sizesEqual(this.size, n);
        LayerAndroidView androidView = this.androidView;
        int lastLeft;
        if (!sizesEqual) {
            if (this.pendingClipToOutline || androidView.getClipToOutline()) {
                this.clipDirty = true;
            }
            final int n2 = (int)(n >> 32);
            final int n3 = (int)(n & 0xFFFFFFFFL);
            // layout takes left, top, right and bottom, so right and bottom add the width and
            // height to the origin.
            androidView.layout(v, v2, n2 + v, n3 + v2);
            this.size = n;
            if (this.pivotCentered) {
                androidView.setPivotX(n2 / 2.0f);
                androidView.setPivotY(n3 / 2.0f);
            }
        }
        else {
            lastLeft = this.lastLeft;
            if (lastLeft != v) {
                androidView.offsetLeftAndRight(v - lastLeft);
            }
            lastLeft = this.lastTop;
            if (lastLeft != v2) {
                androidView.offsetTopAndBottom(v2 - lastLeft);
            }
        }
        this.lastLeft = v;
        this.lastTop = v2;
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public void resetTranslationX() {
        this.androidView.setTranslationX(0.0f);
    }

    @Override
    public void resetTranslationY() {
        this.androidView.setTranslationY(0.0f);
    }

    @Override
    public void resetRotation() {
        this.androidView.setRotation(0.0f);
    }

    @Override
    public void setElevation(final float elevation) {
        this.elevation = elevation;
        this.androidView.setElevation(elevation);
    }

    /**
     * With an outline present, the view clips at once. Without one, the request waits in
     * pendingClipToOutline for setOutline and the view does not clip yet. clipDirty is set either
     * way; for example, true with no outline gives pending true and view clipping false.
     */
    @Override
    public void setClipToOutline(final boolean pendingClipToOutline) {
        this.pendingClipToOutline = (pendingClipToOutline && !this.hasOutline);
        this.clipDirty = true;
        final LayerAndroidView androidView = this.androidView;
        boolean b;
        if (pendingClipToOutline && this.hasOutline) {
            b = true;
        }
        else {
            b = false;
        }
        androidView.setClipToOutline(b);
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    /**
     * Draws the view once into the shared sCanvas by swapping canvasHolder's canvas and then
     * restoring it; record and setOutline call it to push the current content through the view's
     * draw path.
     */
    public final void drawChildToCanvas() {
        try {
            final CanvasHolder canvasHolder = this.canvasHolder;
            final Canvas sCanvas = ViewLayer.sCanvas;
            final CanvasWrapper canvasWrapper = canvasHolder.canvas;
            final Canvas canvas = canvasWrapper.canvas;
            canvasWrapper.canvas = sCanvas;
            final LayerContainer container = this.container;
            final View view = this.androidView;
            container.drawChild(canvasWrapper, view, view.getDrawingTime());
            canvasHolder.canvas.canvas = canvas;
        }
        catch (Throwable ignored) {
            // Drawing into the placeholder canvas is best effort
        }
    }
}
