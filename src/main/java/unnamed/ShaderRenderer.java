/*
 * Draws a full-screen gradient with a libGDX shader program. create loads the vertex and fragment
 * shaders from the app's assets, builds a quad covering clip space and seeds two pointer positions
 * from the screen size. Each render uploads the projection, resolution, pointer and time uniforms
 * and draws the quad. It then advances time and sweeps the pointers horizontally back and forth.
 * render and dispose depend on create having built the mesh and pointers.
 */
package unnamed;

import android.content.res.AssetManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public final class ShaderRenderer extends ApplicationAdapter {
    public final AssetManager assets;
    public Matrix4 projection;
    public Mesh mesh;
    /**
     * Packed pointer coordinates laid out as x0, y0, x1, y1.
     */
    public float[] pointers;
    public ShaderProgram shader;
    public float time;
    /**
     * Direction of the horizontal sweep; true means the pointers move left.
     */
    public boolean movingLeft;

    public ShaderRenderer(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public final void render() {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        Gdx.gl.glViewport(0, 0, width, height);

        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glEnable(GL20.GL_TEXTURE_2D);

        shader.bind();
        shader.setUniformMatrix("u_projTrans", projection);


        // Pass the resolution of the device for calculations
        shader.setUniformf("resolution", Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Set the pointer count
        shader.setUniformi("pointerCount", 2);

        // Pass the pointer positions
        ShaderProgram program = shader;
        float[] pointerData = pointers;
        int location = program.fetchUniformLocation("pointers", true);
        // The 4 floats form two vec2 values, matching the pointerCount of 2 set above.
        program.setUniform2fv(location, pointerData, 0, 4);

        shader.setUniformf("time", time);
        mesh.render(shader, GL20.GL_TRIANGLES);

        // Time grows by 0.001 each frame and wraps to 0 once it passes 1000, which takes about a
        // million frames.
        time += 0.001;
        if (time > 1000) {
            time = 0;
        }

        // A step right that would pass the screen width flips the sweep to leftward; a step left
        // below 0 flips it back to rightward.
        float right = pointers[2] + 0.1f;
        if (right > Gdx.graphics.getWidth()) {
            movingLeft = true;
        }
        float left = pointers[2] - 0.1f;
        if (left < 0f) {
            movingLeft = false;
        }
        if (movingLeft) {
            // Both x values follow pointers[2]. With a width of 1000, the starts of 800 and 750
            // both become 750.1 after the first frame.
            pointers[2] = left;
            pointers[0] = left;
        } else {
            pointers[2] = right;
            pointers[0] = right;
        }
    }

    @Override
    public final void create() {
        Files.FileType type = Files.FileType.Internal;
        shader = new ShaderProgram(
                new AndroidFileHandle(assets, "gradient/Gradient.vert", type),
                new AndroidFileHandle(assets, "gradient/GradientShader.frag", type)
        );

        //Check we managed to compile our shader
        if (!shader.isCompiled()) {
            // On a compile failure the error is logged and create stops, leaving mesh and pointers
            // null.
            Gdx.app.error("error", shader.getLog());
            return;
        }

        mesh = new Mesh(false, 4, 6,
                new VertexAttribute[]{new VertexAttribute(VertexAttributes.Usage.Position, 3, "a_position")});

        // The four corners span clip space from -1 to 1 at z 0.
        mesh.setVertices(
                new float[]{
                        -1.0f, -1.0f, 0.0f, // position 1
                        1.0f, -1.0f, 0.0f, // position 2
                        1.0f, 1.0f, 0.0f, // position 3
                        -1.0f, 1.0f, 0.0f // position 4
                });

        // The indices form two triangles, 0-1-2 and 2-3-0, which together cover the whole quad.
        mesh.setIndices(
                new short[] {0, 1, 2, 2, 3, 0});

        projection = new Matrix4();

        //Create the pointer array
        pointers = new float[4];

        pointers[0] = Gdx.graphics.getWidth() * 4f / 5f;      //first pointer x
        pointers[1] = Gdx.graphics.getHeight() * 1f / 2f;      //first pointer y
        pointers[2] = Gdx.graphics.getWidth() * 3f / 4f;     //second pointer x
        // The second y is 700 less than the first; with a height of 1920 that gives 960 and 260,
        // and on short screens it can go negative.
        pointers[3] = pointers[1] - 700;     //second pointer y
    }

    @Override
    public void dispose() {
        mesh.dispose();
        shader.dispose();
    }

    @Override
    public final void resize(int width, int height) {

    }
}
