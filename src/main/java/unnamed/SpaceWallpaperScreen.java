package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 太空场景，其实是个粒子的效果
 */
public final class SpaceWallpaperScreen implements Screen {

    public Vector2 screenSize;
    public Vector2 screenCenter;
    public Vector2 screenOrigin;

    /**
     * 用屏幕大小初始化三个坐标
     */
    public final void initVectors() {
        screenSize = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        screenCenter = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        screenOrigin = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    // 星体贴图集
    public final Array<ScaledTextureRegion> textures;

    // ----------------
    // 粒子系统，用于模拟星星
    // ----------------
    public final ParticleEffect particleEffect;

    // 回调相关
    public final LiveWallpaperGame callback;

    /**
     * Builds the star scene: loads scaled star textures from the directory saved in shared
     * preferences, then loads and starts the "stars" particle effect, with one more emitter of it
     * for each star texture.
     */
    public SpaceWallpaperScreen(SpaceWallpaperServices spaceWallpaperServices, LiveWallpaperGame callback) {
        this.callback = callback;

        initVectors();

        // 初始化几种贴图
        textures = new Array<ScaledTextureRegion>();
        // 从文件目录里面获取
        SharedPreferences sharedPreferences = spaceWallpaperServices.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS);
        String spaceWallpaperDirPath = sharedPreferences.getString("pace_wallpaper_res_dir_path", "");

        File file = new File(spaceWallpaperDirPath);

        // With an empty path or a path that is not a directory, no textures are loaded and only
        // the particle effect is set up.
        if (!spaceWallpaperDirPath.equals("") && file.isDirectory()) {
            File[] files = file.listFiles();

            List<File> fileList = Arrays.asList(files);
            // Sorts the files so textures are added in a fixed order, not in the order listFiles
            // returns: a directory before a file, otherwise by name (SortComparator's kind 6, whose
            // other kinds need other parts' classes).
            Collections.sort(fileList, (f1b, f2b) -> {
                if (f1b.isDirectory() && f2b.isFile()) {
                    return -1;
                } else if (!f1b.isFile() || !f2b.isDirectory()) {
                    return f1b.getName().compareTo(f2b.getName());
                }
                return 1;
            });

            // Paths are made relative to the store's storage path before being handed to
            // Gdx.files.external, which resolves them against that same directory.
            String prefix = KKStoreTabHostActivity.storagePath + File.separator;

            for (File _file : fileList) {
                String name = _file.getName();      // 文件名
                String path = _file.getAbsolutePath();
                // remove the prefix of the path
                path = path.replace(prefix, "");

                // Only names of the form "<name>_<scale>.<ext>" are used, for example
                // "star_1.5.png" gives scale 1.5.
                if (name.contains(".") && name.contains("_")) {
                    String theRes = name.substring(0, name.lastIndexOf("."));

                    String[] _resArray = theRes.split("_");
                    // Names with more or fewer than one underscore before the extension are
                    // skipped.
                    if (_resArray.length == 2) {
                        float scale = 1;
                        try {
                            // Parsed before the texture is created, so a name whose scale is not a
                            // number never loads a texture.
                            scale = Float.valueOf(_resArray[1]);

                            ScaledTextureRegion texture = new ScaledTextureRegion(new Texture(Gdx.files.external(path)));
                            texture.scale = scale;

                            textures.add(texture);   // 添加到列表里面
                        } catch (Exception e) {
                            // skip it: scale is not a float or the texture failed to load
                            continue;
                        }
                    }
                }
            }
        }

        // The effect file and its image directory are internal assets, so they ship inside the app
        // package.
        particleEffect = new ParticleEffect();         // 粒子特效对象
        particleEffect.load(
                new AndroidFileHandle(spaceWallpaperServices.getAssets(), "space/particles/stars", Files.FileType.Internal),
                new AndroidFileHandle(spaceWallpaperServices.getAssets(), "space/particles", Files.FileType.Internal)
        );

        particleEffect.getEmitters().first().setPosition(512.0F, 512.0F);
        particleEffect.getEmitters().first().setContinuous(true);
        particleEffect.getEmitters().first().setBehind(false);
        particleEffect.getEmitters().first().start();

        // Each downloaded star texture gets an emitter of its own, a copy of the effect's, whose
        // stars' size is multiplied by the scale from the texture's file name.
        for (ScaledTextureRegion texture : textures) {
            ParticleEmitter emitter = new ParticleEmitter(particleEffect.getEmitters().first());
            emitter.setSprites(Array.with(new Sprite(texture)));
            emitter.scaleSize(texture.scale);
            emitter.start();
            particleEffect.getEmitters().add(emitter);
        }
    }

    @Override
    public final void show() {
    }

    /**
     * Clears the screen and draws the stars' particle effect, advanced by the frame's time.
     */
    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        callback.batch.begin();
        particleEffect.draw(callback.batch, delta);
        callback.batch.end();
    }

    @Override
    public final void resize(int width, int height) {
        initVectors();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void hide() {
    }

    /**
     * Frees each texture's GPU data and then the particle effect; null entries in the array are
     * skipped.
     */
    @Override
    public final void dispose() {
        Iterator<ScaledTextureRegion> iterator = textures.iterator();
        while (iterator.hasNext()) {
            ScaledTextureRegion texture = iterator.next();
            if (texture != null) {
                texture.getTexture().dispose();
            }
        }

        particleEffect.dispose();
    }
}
