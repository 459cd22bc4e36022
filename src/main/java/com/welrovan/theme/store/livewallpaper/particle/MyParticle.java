/*
 * Runs the wallpaper folder's "particle" effect as a scene2d actor. The effect is loaded and
 * started in the constructor, advanced in act, and drawn in draw. CheckParticleAttributes centres
 * it on the stage and makes every emitter continuous. That call only works after the actor is
 * added to a stage, because it reads the stage's size. When no "particle" file exists the effect
 * stays null, and every method then does nothing.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The wallpaper's own particles: the effect "particle" of the downloaded wallpaper's folder, drawn
 * across the stage and kept going.
 */
public class MyParticle extends Actor {
    public final String name;
    /**
     * Null when the folder has no "particle" file; act, draw and CheckParticleAttributes all test
     * for this before use.
     */
    public ParticleEffect effect;

    public MyParticle(String name) {
        this.name = name;
        FileHandle file = ParticleFiles.folder(name).child("particle");
        if (file.exists()) {
            effect = new ParticleEffect();
            effect.load(file, ParticleFiles.folder(name));
            effect.start();
        }
    }

    /** Spreads the effect over the stage's current size and keeps every emitter continuous. */
    public void CheckParticleAttributes() {
        // Before the actor is added, getStage is null, so a call made too early changes nothing
        // and must be repeated once the actor is on a stage.
        if (effect == null || getStage() == null) {
            return;
        }
        // The stage's centre: a 1080 by 1920 stage puts the effect at 540, 960.
        effect.setPosition(getStage().getWidth() / 2, getStage().getHeight() / 2);
        for (ParticleEmitter emitter : effect.getEmitters()) {
            emitter.setContinuous(true);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The effect's time comes only from the stage's act calls; without them it stays frozen on
        // its first frame.
        if (effect != null) {
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch is handed on as it is, so parentAlpha and the actor's own colour are not
        // applied to the particles.
        if (effect != null) {
            effect.draw(batch);
        }
    }
}
