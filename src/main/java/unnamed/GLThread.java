/*
 * Render thread that drives a GLSurfaceView.Renderer through an EglHelper. guardedRun loops
 * waiting on eglOwnerLock until queued events are pending or a frame can be drawn. On the way it
 * releases EGL when paused or surfaceless and claims it through tryAcquire when it can. A frame
 * creates the window surface if needed, calls the renderer's created, changed and draw callbacks,
 * and swaps buffers. Every exit destroys the surface and finishes EGL, and run then releases the
 * lock's ownership.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class GLThread extends Thread {
    /**
     * Cleared by stopEglSurface on the GLThread that eglOwnerLock targets, when it equals this
     * thread.
     */
    public GLThread currentOwner;
    public SurfaceHolder surfaceHolder;
    public boolean paused;
    public boolean hasSurface;
    public boolean waitingForSurface;
    public boolean haveEgl;
    public boolean eventsWaiting;
    public EglHelper eglHelper;
    /**
     * Monitor for the state flags below: waits, notifications and the exited check all synchronize
     * on it.
     */
    public final OwnerLock eglOwnerLock = new OwnerLock(21, this);
    /**
     * Starts true so the first drawn frame creates the window surface.
     */
    public boolean sizeChanged = true;
    public final ArrayList eventQueue = new ArrayList<>();
    public boolean exited = false;
    public int width = 0;
    public int height = 0;
    /**
     * Starts true so the first frame is drawn even when not in continuous mode.
     */
    public boolean requestRender = true;
    // 1 renders continuously, otherwise only on request
    public int renderMode = 1;
    public final GLSurfaceView.Renderer renderer;
    public final GLSurfaceView.EGLConfigChooser configChooser;
    public final GLSurfaceView.EGLContextFactory contextFactory;
    public final GLSurfaceView.EGLWindowSurfaceFactory windowSurfaceFactory;

    public GLThread(GLSurfaceView.Renderer renderer, DefaultConfigChooser configChooser, DefaultContextFactory contextFactory, DefaultWindowSurfaceFactory surfaceFactory) {
        super();
        this.renderer = renderer;
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.windowSurfaceFactory = surfaceFactory;
    }

    /**
     * Queued Runnables are taken from the head, first in first out, under this thread's own
     * monitor rather than eglOwnerLock; returns null when the queue is empty.
     */
    public final Runnable getEvent() {
        Runnable runnable;
        synchronized (this) {
            if (eventQueue.size() <= 0) {
                return null;
            }
            runnable = (Runnable) eventQueue.remove(0);
        }
        return runnable;
    }

    public final void guardedRun() throws InterruptedException {
        EglHelper helper = new EglHelper();
        helper.configChooser = this.configChooser;
        helper.contextFactory = this.contextFactory;
        helper.windowSurfaceFactory = this.windowSurfaceFactory;
        this.eglHelper = helper;
        try {
            GL10 gl = null;
            // Both start true so the renderer gets its created and changed callbacks before its
            // first draw.
            boolean tellRendererSurfaceCreated = true;
            boolean tellRendererSurfaceChanged = true;
            while (!isDone()) {
                boolean eglAcquired;
                boolean handleEvents;
                boolean createSurface;
                int frameWidth;
                int frameHeight;
                synchronized (eglOwnerLock) {
                    eglAcquired = false;
                    while (true) {
                        // While paused, every pass releases the surface and EGL ownership;
                        // stopEglSurface does nothing once haveEgl is false.
                        if (paused) {
                            stopEglSurface();
                        }
                        if (!hasSurface) {
                            // waitingForSurface makes the teardown and notification happen once
                            // per surface loss rather than on every wake.
                            if (!waitingForSurface) {
                                stopEglSurface();
                                waitingForSurface = true;
                                eglOwnerLock.notifyAll();
                            }
                        } else if (!paused && !haveEgl && eglOwnerLock.tryAcquire(this)) {
                            haveEgl = true;
                            eglHelper.start();
                            requestRender = true;
                            eglAcquired = true;
                        }
                        if (exited) {
                            // Returning from here still runs the finally block, so EGL is torn
                            // down.
                            return;
                        }
                        // Pending events take priority over drawing; the frame size is zeroed
                        // because this pass does not draw.
                        if (eventsWaiting) {
                            eventsWaiting = false;
                            handleEvents = true;
                            frameWidth = 0;
                            frameHeight = 0;
                            createSurface = false;
                            break;
                        }
                        // A frame needs a surface, EGL and a positive size. It also needs either a
                        // pending request or renderMode 1; for example, width 0 during layout
                        // keeps the thread waiting.
                        if (!paused && hasSurface && haveEgl && width > 0 && height > 0
                                && (requestRender || renderMode == 1)) {
                            frameWidth = width;
                            frameHeight = height;
                            createSurface = sizeChanged;
                            sizeChanged = false;
                            // Clearing requestRender consumes the request, so outside renderMode 1
                            // the next frame waits for a new one.
                            requestRender = false;
                            handleEvents = false;
                            if (waitingForSurface) {
                                waitingForSurface = false;
                                eglOwnerLock.notifyAll();
                                // The first frame after the surface returns wakes waiters and
                                // always rebuilds the window surface.
                                createSurface = true;
                            }
                            break;
                        }
                        // wait releases eglOwnerLock, and every condition above is re-checked
                        // after waking.
                        eglOwnerLock.wait();
                    }
                }
                if (handleEvents) {
                    // run queued events before the next frame
                    Runnable event;
                    // Events run outside the lock, and the loop stops at once if the thread has
                    // exited; continue then skips drawing.
                    while ((event = getEvent()) != null) {
                        event.run();
                        if (isDone()) {
                            return;
                        }
                    }
                    continue;
                }
                // A newly claimed EGL context needs a new window surface and both renderer
                // callbacks again.
                if (eglAcquired) {
                    tellRendererSurfaceCreated = true;
                    createSurface = true;
                }
                if (createSurface) {
                    gl = (GL10) this.eglHelper.createSurface(this.surfaceHolder);
                    tellRendererSurfaceChanged = true;
                }
                if (tellRendererSurfaceCreated) {
                    this.renderer.onSurfaceCreated(gl, this.eglHelper.config);
                    tellRendererSurfaceCreated = false;
                }
                if (tellRendererSurfaceChanged) {
                    this.renderer.onSurfaceChanged(gl, frameWidth, frameHeight);
                    tellRendererSurfaceChanged = false;
                }
                if (frameWidth > 0 && frameHeight > 0) {
                    this.renderer.onDrawFrame(gl);
                    EglHelper current = this.eglHelper;
                    current.egl.eglSwapBuffers(current.display, current.surface);
                    // eglGetError reads and clears the EGL error left by the swap.
                    current.egl.eglGetError();
                    // The 10 ms pause after each frame limits the frame rate; an interrupt here
                    // ends the thread through run's catch.
                    Thread.sleep(10L);
                }
            }
        } finally {
            // Runs on every exit path, including exceptions, under the same lock the flags use.
            synchronized (eglOwnerLock) {
                stopEglSurface();
                this.eglHelper.finish();
            }
        }
    }

    public final boolean isDone() {
        synchronized (eglOwnerLock) {
            return exited;
        }
    }

    /**
     * Has no effect unless EGL is held, so the repeated calls in guardedRun are harmless.
     */
    public final void stopEglSurface() {
        if (this.haveEgl) {
            this.haveEgl = false;
            EglHelper helper = this.eglHelper;
            EGLSurface surface = helper.surface;
            if (surface != null && surface != EGL10.EGL_NO_SURFACE) {
                // The context is unbound from the surface before the surface is destroyed.
                helper.egl.eglMakeCurrent(helper.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                helper.windowSurfaceFactory.destroySurface(helper.egl, helper.display, helper.surface);
                helper.surface = null;
            }
            OwnerLock lock = this.eglOwnerLock;
            synchronized (lock) {
                GLThread other = (GLThread) lock.target;
                if (other.currentOwner == this) {
                    other.currentOwner = null;
                }
                // Wakes any thread waiting for the surface or for EGL ownership.
                lock.notifyAll();
            }
        }
    }

    @Override
    public final void run() {
        OwnerLock lock = this.eglOwnerLock;
        // Threads are named "GLThread " followed by their id, for example "GLThread 42".
        setName("GLThread " + getId());
        try {
            guardedRun();
        } catch (InterruptedException e) {
            return;
        } finally {
            lock.release(this);
        }
    }
}
