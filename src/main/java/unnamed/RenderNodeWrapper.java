/*
 * Adapts an Android RenderNode to ViewPropertyProxy by forwarding each method to a RenderNode call
 * on one node created with the wrapper. The interface names do not reliably name the property they
 * touch. For example, getMode reads the top edge, setPivotX sets scale Y, setAlpha sets elevation
 * and contains sets the bounds, so go by each body. attach is the drawing path: it records into
 * the node by temporarily placing the node's recording canvas inside the holder's wrapped canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

public final class RenderNodeWrapper implements ViewPropertyProxy {
    public final RenderNode node = RenderNodeFactory.create();

    @Override
    public final boolean isClipping() {
        return node.getClipToBounds();
    }

    @Override
    public final int getMode() {
        return node.getTop();
    }

    @Override
    public final void reset() {
        final RenderNode node = this.node;
        // Turns off the forced compositing layer, passing no paint, and restores the default of
        // overlapping rendering.
        node.setUseCompositingLayer(false, null);
        node.setHasOverlappingRendering(true);
    }

    @Override
    public final void setMode(final int value) {
        node.setAmbientShadowColor(value);
    }

    @Override
    public final int getState() {
        return node.getRight();
    }

    @Override
    public final boolean isCompleted() {
        return node.getClipToOutline();
    }

    @Override
    public final void setFlag(final boolean setResolved) {
        node.setClipToOutline(setResolved);
    }

    @Override
    public final void setCount(final int setHeight) {
        node.setSpotShadowColor(setHeight);
    }

    @Override
    public final void applyMatrix(final Matrix matrix) {
        // Fills the caller's matrix with the node's transform; nothing is applied to the node.
        node.getMatrix(matrix);
    }

    @Override
    public final float getScale() {
        return node.getElevation();
    }

    @Override
    public final float getAlpha() {
        return node.getAlpha();
    }

    @Override
    public final void clearState() {
        node.discardDisplayList();
    }

    @Override
    public final void setPivotX(final float value) {
        node.setScaleY(value);
    }

    @Override
    public final boolean isRunning() {
        return node.hasDisplayList();
    }

    @Override
    public final void start() {
        // start, stop, pause, cancel and resume each zero one transform component only: rotation
        // X, translation Y, rotation Y, translation X and rotation Z, respectively.
        node.setRotationX(0.0f);
    }

    @Override
    public final void setPivotY(final float alpha) {
        node.setAlpha(alpha);
    }

    @Override
    public final void stop() {
        node.setTranslationY(0.0f);
    }

    @Override
    public final int getHeight() {
        return node.getHeight();
    }

    @Override
    public final int getWidth() {
        return node.getWidth();
    }

    @Override
    public final void pause() {
        node.setRotationY(0.0f);
    }

    @Override
    public final void setRotation(final float value) {
        node.setScaleX(value);
    }

    @Override
    public final void cancel() {
        node.setTranslationX(0.0f);
    }

    @Override
    public final void resume() {
        node.setRotationZ(0.0f);
    }

    @Override
    public final void setTranslationX(final float value) {
        node.setCameraDistance(value);
    }

    @Override
    public final void setOffset(final int value) {
        node.offsetLeftAndRight(value);
    }

    @Override
    public final int getOffset() {
        return node.getBottom();
    }

    @Override
    public final void release() {
        // RenderNode.setRenderEffect exists only from API 31, so on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderNodeApi31.INSTANCE.setRenderEffect(node, null);
        }
    }

    @Override
    public final void draw(final Canvas canvas) {
        canvas.drawRenderNode(node);
    }

    @Override
    public final int getIndex() {
        return node.getLeft();
    }

    @Override
    public final void setScale(final float setHeight) {
        node.setPivotX(setHeight);
    }

    @Override
    public final void setClip(final boolean enabled) {
        node.setClipToBounds(enabled);
    }

    @Override
    public final boolean contains(final int left, final int top, final int right, final int bottom) {
        // Sets the node's bounds. RenderNode.setPosition returns true only when the bounds
        // changed, so the result does not say whether a point is inside.
        return node.setPosition(left, top, right, bottom);
    }

    @Override
    public final void attach(final CanvasHolder canvasHolder, final ClipPath path, final DrawBlock drawBlock) {
        // Every beginRecording needs a matching endRecording. The wrapped canvas is redirected to
        // the recording canvas for the draw block, and its previous native canvas is restored
        // before the recording is closed.
        final RecordingCanvas beginRecording = node.beginRecording();
        final WrappedCanvas wrapped = canvasHolder.canvas;
        final Canvas previous = wrapped.nativeCanvas;
        wrapped.nativeCanvas = beginRecording;
        // With a clip path, save and restore bracket the block so the clip does not outlive it.
        if (path != null) {
            wrapped.save();
            wrapped.clipPath(path);
        }
        drawBlock.invoke(wrapped);
        if (path != null) {
            wrapped.restore();
        }
        canvasHolder.canvas.nativeCanvas = previous;
        node.endRecording();
    }

    @Override
    public final void setElevation(final float value) {
        node.setPivotY(value);
    }

    @Override
    public final void setAlpha(final float alpha) {
        node.setElevation(alpha);
    }

    @Override
    public final void setLayer(final int position) {
        node.offsetTopAndBottom(position);
    }

    @Override
    public final void setOutline(final Outline outline) {
        node.setOutline(outline);
    }

    @Override
    public final boolean isReady() {
        // This is not a pure query: it sets overlapping rendering to true and returns whether that
        // changed the node.
        return node.setHasOverlappingRendering(true);
    }
}
