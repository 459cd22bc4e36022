/*
 * Declares the operations a drawable layer object offers: attaching to a draw target with a clip
 * shape and draw action, and drawing to a Canvas. It also covers matrix, outline, alpha, scale,
 * pivot, rotation, translation and elevation settings, clipping, a four-int contains check, and a
 * lifecycle of start, pause, resume, stop, cancel, reset and release with matching state queries.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface ViewPropertyProxy {
    void applyMatrix(Matrix matrix);

    void attach(DrawTarget target, ClipShape clipShape, DrawAction drawAction);

    void cancel();

    boolean contains(int x, int y, int z, int w);

    void draw(Canvas canvas);

    float getAlpha();

    int getHeight();

    int getIndex();

    int getMode();

    int getOffset();

    float getScale();

    int getState();

    int getWidth();

    boolean isClipping();

    boolean isCompleted();

    boolean isReady();

    boolean isRunning();

    void pause();

    void release();

    void reset();

    void resume();

    void setAlpha(float f);

    void setClip(boolean z);

    void setCount(int i);

    void setElevation(float f);

    void setFlag(boolean z);

    void setLayer(int i);

    void setMode(int i);

    void setOffset(int x);

    void setOutline(Outline outline);

    void setPivotX(float x);

    void setPivotY(float y);

    void setRotation(float degrees);

    void setScale(float scale);

    void setTranslationX(float translationX);

    void start();

    void stop();

    void clearState();

}
