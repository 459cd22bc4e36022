/*
 * The wallpaper service must set context before libGDX calls create, which builds the shared batch
 * and the screen drawing with it; dispose releases the screen and then the batch.
 */
package unnamed;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;

/**
 * The space wallpaper's libGDX game: holds the sprite batch that its screen draws with and shows
 * the star scene once the surface is created.
 */
public final class LiveWallpaperGame extends Game {
    public SpaceWallpaperServices context;
    public SpriteBatch batch;

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new SpaceWallpaperScreen(context, this));
    }

    @Override
    public void dispose() {
        // Game.dispose only hides the current screen, so the screen is disposed explicitly after
        // it.
        super.dispose();
        if (screen != null) {
            screen.dispose();
        }
        batch.dispose();
    }
}
