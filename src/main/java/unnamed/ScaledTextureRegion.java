/*
 * A region covering the whole texture that also carries a scale factor, which is 1 until set.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A star texture of the space wallpaper with the scale that its file name gives.
 */
public final class ScaledTextureRegion extends TextureRegion {
    public float scale = 1;

    public ScaledTextureRegion(Texture texture) {
        super(texture);
    }
}
