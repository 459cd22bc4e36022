package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's Android backend interface of this name (gdx-backend-android is not served
 * here): an ApplicationListener that also implements it is told of the home screen's scroll and
 * of the wallpaper preview showing; AndroidLiveWallpaperService's engine calls both.
 */
public interface AndroidWallpaperListener {
    void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void previewStateChange(boolean isPreview);
}
