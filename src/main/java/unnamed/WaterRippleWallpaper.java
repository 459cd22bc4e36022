/*
 * Runs a two-buffer ripple. create reads the saved paths and loads the background, and resize
 * allocates height arrays sized to the surface. Touches add SPLASH to one cell, and render draws
 * the background, then advances the ripple one step and swaps the two arrays. Border cells are
 * never written, which keeps every neighbour index in range. Until resize runs, both arrays are
 * empty, so frames and touches leave the water alone.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * libGDX listener of the wave (water ripple) wallpaper: a height map of water cells that touches
 * disturb and that each frame spreads and damps. Cells are CELL_SIZE pixels times the scale the
 * service passes (2 on screens wider than 1080 pixels, else 1). The background and mask images
 * are named in the live wallpaper preferences (paths under the app's external files); each frame
 * draws the background over the screen. WaveLiveWallpaperService's receiver of
 * action_change_wave_wallpaper sets new paths and backgroundChanged. The ripple's shading is not
 * part of the sources.
 */
public final class WaterRippleWallpaper extends InputAdapter implements ApplicationListener {
    public static final int CELL_SIZE = 8;
    /**
     * Height added by one touch event; a drag adds it again for each move event it reports.
     */
    public static final int SPLASH = 512;

    public final Context context;
    public final int scale;
    public BroadcastReceiver receiver;
    public boolean backgroundChanged;
    public String backgroundPath;
    public String maskPath;
    public int columns;
    public int rows;
    public int[] current = new int[0];
    public int[] previous = new int[0];
    public boolean paused;
    public SpriteBatch batch;
    public Texture background;

    public WaterRippleWallpaper(Context context, int scale) {
        this.context = context;
        this.scale = scale;
    }

    @Override
    public void create() {
        // Both paths fall back to an empty string, which loadBackground treats as no image.
        backgroundPath = context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_background_path", "");
        maskPath = context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_mask_path", "");
        // Routes touches to touchDown and touchDragged below.
        Gdx.input.setInputProcessor(this);
        batch = new SpriteBatch();
        background = loadBackground(null, backgroundPath);
    }

    /** The texture of path (under the external files), in place of old; null when there is no file. */
    static Texture loadBackground(Texture old, String path) {
        // The old texture is disposed even when the new path cannot be loaded, so a bad path
        // leaves no background rather than the previous one.
        if (old != null) {
            old.dispose();
        }
        FileHandle file = Gdx.files.external(path);
        // An empty path, a missing file or a directory gives null, and frames then show only the
        // clear colour.
        return !path.isEmpty() && file.exists() && !file.isDirectory() ? new Texture(file) : null;
    }

    @Override
    public void resize(int width, int height) {
        int cell = CELL_SIZE * scale;
        // The +1 covers a partial cell at the edge. Example: 1080 pixels at scale 1 give 1080 / 8
        // + 1 = 136 columns; 1440 pixels at scale 2 give 1440 / 16 + 1 = 91.
        columns = width / cell + 1;
        rows = height / cell + 1;
        // Fresh zeroed arrays, so a resize stills the water.
        current = new int[columns * rows];
        previous = new int[columns * rows];
    }

    @Override
    public void render() {
        // the background is read again on the frame after a change
        if (backgroundChanged) {
            // Cleared before loading, so a failing load is not retried every frame.
            backgroundChanged = false;
            background = loadBackground(background, backgroundPath);
        }
        Gdx.gl.glClearColor(0.1f, 0.35f, 0.55f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (background != null) {
            batch.begin();
            batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.end();
        }
        // The loops skip the first and last row and column, so i - 1, i + 1 and i ± columns always
        // stay inside the arrays.
        for (int y = 1; y < rows - 1; y++) {
            for (int x = 1; x < columns - 1; x++) {
                int i = y * columns + x;
                // Half the sum of the four neighbours minus this cell's older height. Example: one
                // neighbour at 512, the others 0 and an older height of 0 give 256.
                int wave = ((current[i - 1] + current[i + 1] + current[i - columns] + current[i + columns]) >> 1) - previous[i];
                // Subtracting a 32nd damps the wave in either sign: 256 becomes 256 - 8 = 248, and
                // -256 becomes -248.
                previous[i] = wave - (wave >> 5);
            }
        }
        // The new heights written into previous become current, and the old current becomes the
        // older step for the next frame.
        int[] swap = current;
        current = previous;
        previous = swap;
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
        if (background != null) {
            background.dispose();
        }
        batch.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        int cell = CELL_SIZE * scale;
        // Divides by the same cell size as resize, so touch points land on the grid's columns and
        // rows.
        int x = screenX / cell;
        int y = screenY / cell;
        // Border cells are skipped, and so is every touch before resize, since columns 0 makes the
        // limit negative.
        if (x > 0 && y > 0 && x < columns - 1 && y < rows - 1) {
            current[y * columns + x] += SPLASH;
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // A drag splashes each cell it passes, reported as a new touch with button 0.
        return touchDown(screenX, screenY, pointer, 0);
    }
}
