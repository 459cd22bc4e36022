package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's Android backend class of this name (gdx-backend-android is not served here).
 * A wallpaper service whose engines run the ApplicationListener that the subclass hands to
 * initialize (or b) from c(), which is called when the first engine is created (AndroidHost does
 * the frame loop; there is no GL surface here).
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
    AndroidHost host;

    /** Called when the first engine is created; the subclass hands its listener to initialize. */
    public void c() {
    }

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        host = new AndroidHost(this, listener);
    }

    public void b(ApplicationListener listener, AndroidApplicationConfiguration config) {
        initialize(listener, config);
    }

    @Override
    public Engine onCreateEngine() {
        return new AndroidWallpaperEngine();
    }

    /** Hands the surface's size, visibility and touches to the host. */
    public class AndroidWallpaperEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            if (host == null) {
                c();
            }
            if (host.listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) host.listener).previewStateChange(preview());
            }
        }

        /** Whether the engine shows a preview; an engine that no wallpaper binding attached (a test's) shows none. */
        private boolean preview() {
            try {
                return isPreview();
            } catch (NullPointerException e) {
                return false;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            host.sizeChanged(width, height);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (host.listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) host.listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            host.setShown(visible);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            host.touch(event);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // All engines share one host, so destroying any engine pauses and disposes the
            // listener even while another engine, such as a preview, still runs, whereas libGDX
            // keeps the application until the last engine goes; a later engine reuses this host,
            // and its next size change calls create again.
            host.destroy();
        }
    }
}
