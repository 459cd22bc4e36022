/*
 * Each engine the system asks for gets its own renderer and main-thread handler, and engines share
 * nothing. The engine draws when the system asks for a redraw and after every tap command. When it
 * is destroyed, it cancels any pending blur before it releases the renderer.
 */
package com.welrovan.auto.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;

import unnamed.MuzeiBlurToggleRunnable;
import unnamed.MuzeiRendererReleaseRunnable;

/**
 * The auto wallpaper as a live wallpaper: its engine draws the artwork through the renderer, sharp
 * while the home screen is touched and blurred again three seconds later (DelayedRunnable case 25),
 * and lets the renderer go when it ends (TaskRunnable4 case 26). Not in the first commit: written
 * from those cases and ClickDispatcher3, which sets it as the live wallpaper.
 */
public class MuzeiWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new MuzeiWallpaperEngine();
    }

    public class MuzeiWallpaperEngine extends Engine {
        public final MuzeiBlurRenderer renderer = new MuzeiBlurRenderer();
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Kept as one instance so that removeCallbacks can match it. A fresh method reference
         * would not match the one that was posted.
         */
        public final Runnable blurRunnable = this::blur;
        /** While set, the artwork stays as it is. */
        public boolean blurLocked;

        private void blur() {
            renderer.setBlurred(true, true);
            draw();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // With touch events off, the engine sees home-screen taps only as commands passed to
            // onCommand.
            setTouchEventsEnabled(false);
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            draw();
        }

        @Override
        public android.os.Bundle onCommand(String action, int x, int y, int z, android.os.Bundle extras,
                                           boolean resultRequested) {
            // A tap on the home screen toggles the blur.
            if (WallpaperManager.COMMAND_TAP.equals(action)) {
                new MuzeiBlurToggleRunnable(this).run();
                // Redraws at once so the toggled state reaches the screen.
                draw();
            }
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas returns null while the surface cannot be drawn. In that case nothing
                // is drawn and nothing is posted.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    renderer.draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        @Override
        public void onDestroy() {
            // Cancelled first so that a pending blur cannot run against the renderer after it is
            // released.
            handler.removeCallbacks(blurRunnable);
            new MuzeiRendererReleaseRunnable(this).run();
            super.onDestroy();
        }
    }
}
