/*
 * Resolves a downloaded wallpaper's folder on external storage by its name, for the particle
 * classes in this package.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Where a downloaded particle wallpaper keeps its effects: LiveWallpaper/<name>/ under the store's folder. */
final class ParticleFiles {
    private ParticleFiles() {
    }

    static FileHandle folder(String name) {
        // The name is appended without checks: "rain" gives
        // .ThemePlay/wallpaper/LiveWallpaper/rain, and an empty name gives the LiveWallpaper
        // folder itself.
        return Gdx.files.external(".ThemePlay/wallpaper/LiveWallpaper/" + name);
    }
}
