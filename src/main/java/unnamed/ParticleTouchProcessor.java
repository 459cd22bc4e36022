/*
 * Reads and writes the particle wallpaper renderer's shared fields from libGDX input events. Touch
 * down restarts every emitter and moves the effect to the finger, and touch up lets emitters
 * finish. A drag moves the effect and, in portrait with a scrollable background, pans the
 * background image by a banded amount. Every handler returns false, so no event is consumed.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 * MultiTypeDelegate's kind 18, carried here while MultiTypeDelegate stays out of the build (its other
 * cases reach into the free-style widget, billing and profile installer): the particle wallpaper's
 * touches. A touch starts the effect at the finger, a drag moves it and pans the background, a lift
 * lets the effect finish. Point the caller back at {@code new MultiTypeDelegate(18, this)} once
 * MultiTypeDelegate compiles. The libGDX members are named as libGDX 1.12.1 names them.
 */
public final class ParticleTouchProcessor implements InputProcessor {
    public Object target;

    public ParticleTouchProcessor(ParticleWallpaperRenderer renderer) {
        this.target = renderer;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        ParticleEffect effect = renderer.effect;
        // With no effect loaded there are no emitters to restart, but the position below is still
        // updated.
        if (effect != null) {
            Array emitters = effect.getEmitters();
            int count = emitters.size;
            for (int index = 0; index < count; index++) {
                ParticleEmitter emitter = (ParticleEmitter) emitters.get(index);
                // Touch down restarts every emitter; touch up below flags them as finished.
                emitter.start();
            }
        }
        renderer.effectX = screenX;
        // Input y is measured from the top, so it is flipped using the surface's height to
        // get an effect position measured from the bottom.
        renderer.effectY = Gdx.graphics.getHeight() - screenY;
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        ParticleEffect effect = renderer.effect;
        if (effect != null) {
            Array emitters = effect.getEmitters();
            int count = emitters.size;
            for (int index = 0; index < count; index++) {
                ParticleEmitter emitter = (ParticleEmitter) emitters.get(index);
                // allowCompletion lets each emitter stop once its current particles are gone
                // instead of looping; a lift does not move the effect.
                emitter.allowCompletion();
            }
        }
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        // Cancellation leaves emitters as they are; only touchUp calls allowCompletion.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        renderer.effectX = screenX;
        renderer.effectY = Gdx.graphics.getHeight() - screenY;
        // Panning happens only in portrait (width less than height), when scrolling is on and a
        // background image exists. Otherwise the drag only moves the effect.
        if ((renderer.width < renderer.height) && renderer.scrollable && renderer.backgroundImage != null) {
            // The first drag only records x; the following drags compute the delta from the
            // previous x.
            if (renderer.lastWidth != 0) {
                // sourceX becomes the x change since the last drag; on a first drag it keeps its
                // old value. A drag at x 0 stores 0, so the next drag counts as a first drag
                // again.
                renderer.sourceX = (screenX - renderer.lastWidth);
            }
            renderer.lastWidth = screenX;
            // The delta is scaled by band, e.g. 5 becomes 10, 15 becomes 20, 30 becomes 37.5 and
            // 50 stays 50 (each before the scale factor). A delta under 1, exactly 10, exactly 20
            // or over 60 is reset to 0.
            if (1.0F <= Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) <= 10.0F) {
                // Band one, 1 to 10 inclusive: doubled, then scaled, moved over 0.5 s. For
                // example, -4 with scale 1.5 becomes -12, and exactly 10 lands here and doubles to
                // 20.
                renderer.sourceX = renderer.sourceX * 2.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.moveBy(renderer.sourceX, 0.0F, 0.5F);
            } else if (10.0F < Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) < 20.0F) {
                // Band two, above 10 and below 20: grows by a third, so 12 becomes 16, then is
                // scaled; the move takes 0.7 s.
                renderer.sourceX = renderer.sourceX + renderer.sourceX / 3.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.moveBy(renderer.sourceX, 0.0F, 0.7F);
            } else if (20.0F < Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) <= 40.0F) {
                // Band three, above 20 up to 40 inclusive: grows by a quarter, so 40 becomes 50,
                // then is scaled; the move takes 0.8 s.
                renderer.sourceX = renderer.sourceX + renderer.sourceX / 4.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.moveBy(renderer.sourceX, 0.0F, 0.8F);
            } else if (!(40.0F >= Math.abs(renderer.sourceX)) && !(Math.abs(renderer.sourceX) > 60.0F)) {
                // Band four, above 40 up to 60 inclusive: only scaled, so 60 with scale 0.5 gives
                // 30; the move takes 0.9 s.
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.moveBy(renderer.sourceX, 0.0F, 0.9F);
            } else {
                // A zero-length 0.2 s action is still built and stored in moveAction, so a swing
                // above 60 pans nothing.
                renderer.sourceX = 0.0F;
                renderer.moveAction = Actions.moveBy(renderer.sourceX, 0.0F, 0.2F);
            }
            // The move is applied only if the image stays at least 20 units inside both of its
            // edges.
            if (-(renderer.imageWidth - renderer.width) + 20.0F < renderer.backgroundImage.getX() + renderer.sourceX && renderer.backgroundImage.getX() + renderer.sourceX < -20.0F) {
                // The bound check uses the scaled sourceX. With imageWidth 1600 and width 1000, a
                // move is kept only if the image's new x lies strictly between -580 and -20.
                renderer.backgroundImage.addAction(renderer.moveAction);
            }
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
