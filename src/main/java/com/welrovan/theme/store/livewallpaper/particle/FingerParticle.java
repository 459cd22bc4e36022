/*
 * Loads the wallpaper folder's "finger" effect into one ParticleEffect and starts it at the
 * screen's centre. The effect object is created even when the file is missing, so a caller always
 * gets a non-null effect, which then has no emitters.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * The effect that follows a finger on the wallpaper: "finger" of the downloaded wallpaper's folder
 * (an empty effect when it has none), placed at the screen's centre until touched.
 */
public class FingerParticle {
    /**
     * Final and created at field initialisation, so getParticleEffect never returns null, whether
     * or not a "finger" file was found.
     */
    public final ParticleEffect effect = new ParticleEffect();

    public FingerParticle(String name, int width, int height) {
        // The folder is resolved again for load's second argument, so textures named in the effect
        // file are looked up beside it.
        FileHandle file = ParticleFiles.folder(name).child("finger");
        if (file.exists()) {
            effect.load(file, ParticleFiles.folder(name));
        }
        // Float division keeps odd sizes exact: a 1081 by 2340 screen places the effect at 540.5,
        // 1170.
        effect.setPosition(width / 2f, height / 2f);
        effect.start();
    }

    public ParticleEffect getParticleEffect() {
        return effect;
    }
}
