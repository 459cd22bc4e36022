/*
 * libGDX calls create once, then resize and render repeatedly, pause and resume in between, and
 * dispose at the end. Touches arrive through touchDown and touchDragged because create registers
 * this object as the input processor. The size from resize and the ripple list are shared between
 * the touch handlers and render. The batch and texture are created in create and freed in dispose.
 */
package unnamed;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * libGDX listener of the Xperia Z wave wallpapers. Each frame draws the downloaded background (its
 * path under the app's external files; the variant's colour where there is none) and ages the
 * ripples that touches start; a ripple lasts RIPPLE_SECONDS. The wave scene is not part of the
 * sources.
 */
public final class XperiaZWallpaperListener extends InputAdapter implements ApplicationListener {
    public static final float RIPPLE_SECONDS = 1.5f;
    /**
     * Indexed by the parsed variant modulo 5: variants "5", "2" and "3" pick rows 0, 2 and 3.
     */
    private static final float[][] COLORS = {
            {0.05f, 0.25f, 0.55f}, {0.1f, 0.45f, 0.4f}, {0.4f, 0.15f, 0.5f}, {0.55f, 0.3f, 0.05f}, {0.1f, 0.1f, 0.3f}};

    public final Context context;
    public final XperiaZConfig config;
    /** Live ripples as {x, y, age in seconds}, y measured from the bottom. */
    public final ArrayList<float[]> ripples = new ArrayList<>();
    public int width;
    public int height;
    public long frames;
    public boolean paused;
    public SpriteBatch batch;
    public Texture background;

    public XperiaZWallpaperListener(Context context, XperiaZConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void create() {
        Gdx.input.setInputProcessor(this);
        batch = new SpriteBatch();
        // If background is null, render draws only the clear colour.
        background = WaterRippleWallpaper.loadBackground(null, config.backgroundPath);
    }

    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void render() {
        int variant;
        try {
            // Parsed on every frame, so a changed config.variant shows on the next one;
            // non-numeric text falls back to 0, the first row.
            variant = Integer.parseInt(config.variant);
        } catch (NumberFormatException e) {
            variant = 0;
        }
        // Math.abs makes -2 pick the same row as 2.
        float[] color = COLORS[Math.abs(variant) % COLORS.length];
        Gdx.gl.glClearColor(color[0], color[1], color[2], 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (background != null) {
            batch.begin();
            // Stretched to the size from the last resize; before the first resize that size is 0
            // by 0.
            batch.draw(background, 0, 0, width, height);
            batch.end();
        }
        float delta = Gdx.graphics.getDeltaTime();
        // Removing through the iterator avoids a ConcurrentModificationException. At 60 frames a
        // second a ripple is gone after about 90 frames.
        for (Iterator<float[]> it = ripples.iterator(); it.hasNext(); ) {
            float[] ripple = it.next();
            ripple[2] += delta;
            if (ripple[2] >= RIPPLE_SECONDS) {
                it.remove();
            }
        }
        frames++;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void dispose() {
        ripples.clear();
        if (background != null) {
            background.dispose();
        }
        // Assumes create has run; batch is null before that.
        batch.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // libGDX reports y from the top, so it is flipped: with height 1920 a touch at y 100 is
        // stored as 1820. Returning true marks the event handled.
        ripples.add(new float[]{screenX, height - screenY, 0f});
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Every drag event adds a fresh ripple, so a drag leaves a trail of them.
        return touchDown(screenX, screenY, pointer, 0);
    }
}
