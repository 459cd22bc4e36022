/*
 * Draws a libGDX live wallpaper with a background image and a particle effect. create reads the
 * particle name from shared preferences, builds the effect, picks a scale and installs a touch
 * processor; resize rebuilds the stage and batch on width changes, loads the background and adds
 * the particle actor; offsetChange slides the background and render clamps it, steps the stage and
 * draws the emitters. render uses the stage that resize creates.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.particle.FingerParticle;
import com.welrovan.theme.store.livewallpaper.particle.MyParticle;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;

import java.io.File;

public final class ParticleWallpaperRenderer implements ApplicationListener,
		AndroidWallpaperListener {
	public MyParticle particle;
	public ParticleEffect effect;
	public float effectX, effectY;
	public float imageWidth, imageHeight;

	public Stage stage;
	public int width, height;
	public SpriteBatch batch;
	public Image backgroundImage;
	public Texture backgroundTexture;
	public String backgroundPath;
	public boolean resized, needsRender, ready, scrollable, stageReady,
			scrollDisabled;
	public float sourceX;
	public MoveByAction moveAction;

	/**
	 * lastWidthSeen holds the width from the previous resize; a different width triggers the
	 * stage, batch and background rebuild.
	 */
	public int lastWidth, lastWidthSeen;

	public String particleName;

	public ParticleWallpaperServices service;

	@Override
	public void render() {
		GLES20.glClearColor(0, 0, 0, 0.5f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// Only portrait, scrollable layouts with a background are clamped, keeping 20 px of margin
		// at each edge; for imageWidth 2000 and width 1080 the x range is -900 to -20.
		if (width < height && scrollable && backgroundImage != null) {
			float min = -(imageWidth - width) + 20;
			if (backgroundImage.getX() < min) {
				backgroundImage.setX(min);
			} else if (backgroundImage.getX() > -20) {
				backgroundImage.setX(-20);
			}
		}
		// Stage update: enter/exit events for tracked pointers, then act (scene2d's Stage.act)
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 0.033333335F);
		// Delta is capped at about 1/30 s, so after a long frame gap the stage advances by at most
		// that step.
		this.stage.act(delta);
		this.stage.draw();
		// The batch pass runs after the stage draws, so particles appear over the background;
		// emitters are drawn only when ready is set.
		if (ready || needsRender) {
			effect.setPosition(effectX, effectY);
			batch.begin();
			if (ready) {
				float frameDelta = Gdx.graphics.getDeltaTime();
				Array emitters = effect.getEmitters();
				int count = emitters.size;
				for (int index = 0; index < count; index++) {
					((ParticleEmitter) emitters.get(index)).draw(batch, frameDelta);
				}
			}
			batch.end();

		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void create() {
		SharedPreferences sharedPreferences = service
				.getApplicationContext().getSharedPreferences(
						"live_wallpaper_shared_preferences",
						Context.MODE_MULTI_PROCESS);
		particleName = sharedPreferences.getString(
				"particle_wallpaper_name", "");

		particle = new MyParticle(particleName);
		effect = new ParticleEffect();
		effect = new FingerParticle(particleName,Gdx.graphics.getWidth(),Gdx.graphics.getHeight()).getParticleEffect();
		// Scale steps by the longer screen side: below 1280 gives 0.4 (0.45 in landscape), 1280 to
		// 1919 gives 0.6, exactly 1920 gives 0.8 and above 1920 gives 1.5.
		if(Gdx.graphics.getWidth() < Gdx.graphics.getHeight()){
			if (Gdx.graphics.getHeight() >= 1280 && Gdx.graphics.getHeight() < 1920) {
				scale = 0.6f;
			}
			if (Gdx.graphics.getHeight() <1280) {
				scale = 0.4f;
			}
			if (Gdx.graphics.getHeight() > 1920) {
				scale = 1.5f;
			}
			if (Gdx.graphics.getHeight() == 1920) {
				scale = 0.8f;
			}
		}else{
			if (Gdx.graphics.getWidth() >= 1280 && Gdx.graphics.getWidth() < 1920) {
				scale = 0.6f;
			}
			if (Gdx.graphics.getWidth() <1280) {
				scale = 0.45f;
			}
			if (Gdx.graphics.getWidth() > 1920) {
				scale = 1.5f;
			}
			if (Gdx.graphics.getWidth() == 1920) {
				scale = 0.8f;
			}
		}
		ParticleTouchProcessor delegate = new ParticleTouchProcessor(this);
		Gdx.input.setInputProcessor(delegate);
	}


	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		ready = true;
		needsRender = true;
		// On a width change the old stage and batch are disposed and new ones made, dropping every
		// actor; stageReady is cleared so the particle is added again below.
		if (width != this.lastWidthSeen) {
			resized = true;
			if (stage != null) {
				stage.dispose();
				stage = null;
			}
			if (batch != null) {
				batch.dispose();
				batch = null;
			}
			stage = new Stage();
			batch = new SpriteBatch();
			if (resized)
				stageReady = false;
		}

		scrollable = true;
		SharedPreferences sharedPreferences = service
				.getApplicationContext().getSharedPreferences(
						"live_wallpaper_shared_preferences",
						Context.MODE_MULTI_PROCESS);
		String path = sharedPreferences.getString(
				"particle_wallpaper_background_path", "");
		// The background reloads when the stored path or the width changed, since a new stage no
		// longer holds the old image.
		if (!path.equals(backgroundPath) || this.width != this.lastWidthSeen) {
			if (backgroundImage != null)
				backgroundImage.remove();
			backgroundImage = null;
			if (backgroundTexture != null) {
				backgroundTexture.dispose();
				backgroundTexture = null;
			}
			String fullName = KKStoreTabHostActivity.storagePath + File.separator + path;

			File file = new File(fullName);
			// Existence is checked under KKStoreTabHostActivity.storagePath, while the texture is
			// loaded by the bare path from libGDX external storage.
			if (file.exists() && !file.isDirectory()) {
				backgroundPath = path;
				backgroundTexture = new Texture(
					Gdx.files.external(backgroundPath)
				);
				TextureRegion textureRegion = new TextureRegion();
				textureRegion.setTexture(backgroundTexture);
				textureRegion.setRegion(0, 0, backgroundTexture.getWidth(),
						backgroundTexture.getHeight());
				TextureRegionDrawable trd = new TextureRegionDrawable(
						textureRegion);
				backgroundImage = new Image();
				backgroundImage.setDrawable(trd);
				backgroundImage.setScaling(Scaling.fill);
				backgroundImage.setSize(backgroundImage.getPrefWidth(),
						backgroundImage.getPrefHeight());
				// Portrait fills the height and keeps the aspect ratio, widening to the screen if
				// the image would be narrower; a 1920x1080 texture on a 1080x2340 screen gets a
				// width of about 4160.
				if (this.width < this.height) {
					imageHeight = this.height;
					imageWidth = ((float) backgroundTexture.getWidth() / (float) backgroundTexture
							.getHeight()) * imageHeight;
					if (imageWidth < this.width) {
						imageWidth = this.width;
						imageHeight = ((float) backgroundTexture
								.getHeight() / (float) backgroundTexture
								.getWidth()) * imageWidth;
					}
				} else {
					// Landscape fills the width, centres the image vertically and turns scrolling
					// off.
					imageWidth = this.width;
					imageHeight = ((float) backgroundTexture.getHeight() / (float) backgroundTexture
							.getWidth()) * imageWidth;
					backgroundImage.setX(0);
					backgroundImage.setY(-(imageHeight - this.height) / 2);
					scrollable = false;
				}
				backgroundImage.setWidth(imageWidth);
				backgroundImage.setHeight(imageHeight);
				if (stage.getRoot().getChildren().size == 0) {
					stage.addActor(backgroundImage);
				} else {
					stage.getRoot().addActorAt(0, backgroundImage);
				}
			}
		}
		// Images at most 60 px wider than the screen do not scroll.
		if (imageWidth <= this.width + 60)
			scrollable = false;
		// Non-scrolling portrait backgrounds, and any background while scrolling is disabled, are
		// centred horizontally.
		if ((!scrollable && backgroundImage != null && this.width < this.height)
				|| scrollDisabled) {
			if (backgroundImage != null) {
				backgroundImage.setX(-(imageWidth - this.width) / 2);
			}
		}

		// resized is forced true here, so the particle is added whenever stageReady is false and
		// the stage lacks it, and CheckParticleAttributes runs on every resize.
		resized = true;
		if (resized != stageReady && !stage.getRoot().getChildren().contains(this.particle, true)) {
			stage.addActor(this.particle);
		}
		if (resized)
			this.particle.CheckParticleAttributes();
		stageReady = resized;
		lastWidthSeen = this.width;
	}

	public float scale;

	@Override
	public void offsetChange(float scroll, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// Offsets above 1 are ignored; the target x of -(imageWidth - width) * scroll, reached
		// over 0.7 s, maps scroll 0 to the left edge and 1 to the right, so 0.5 with imageWidth
		// 4160 and width 1080 gives -1540.
		if (scrollable && scroll <= 1f) {
			if (width < height && backgroundImage != null
					&& !scrollDisabled) {
				MoveToAction action = Actions.moveTo(
						-(imageWidth - width) * scroll, 0, 0.7f);
				backgroundImage.addAction(action);
			}
		}
	}

	@Override
	public void previewStateChange(boolean isPreviewOrOff) {
		// While scrollDisabled is set, offsetChange stops moving the background and resize centres
		// it.
		scrollDisabled = isPreviewOrOff;
		if (isPreviewOrOff && width < height && backgroundImage != null) {
			backgroundImage.setX(-(imageWidth - width) / 2);
		}
	}

	@Override
	public void pause() {
		System.out.println("pause()");
	}
}
