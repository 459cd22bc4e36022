package unnamed;

import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public final class ShaderRenderer extends ApplicationAdapter {
    public Matrix4 projection;
    public Mesh mesh;
    public float[] pointers;
    public ShaderProgram shader;
    public float time;
    public boolean movingLeft;

    @Override
    public final void D() {
        AndroidGL20 gl = Gdx.g;
        AndroidGraphics graphics = Gdx.b;
        int width = graphics.b;
        int height = graphics.c;
        gl.getClass();
        GLES20.glViewport(0, 0, width, height);

        Gdx.g.getClass();
        GLES20.glClearColor(0.2f, 0.2f, 0.2f, 1f);

        Gdx.g.getClass();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        Gdx.g.getClass();
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);

        shader.bind();
        shader.setUniformMatrix("u_projTrans", projection);


        // Pass the resolution of the device for calculations
        shader.r("resolution", Gdx.b.b, Gdx.b.c);

        // Set the pointer count
        shader.s(2, "pointerCount");

        // Pass the pointer positions
        ShaderProgram program = shader;
        float[] pointerData = pointers;
        AndroidGL20 pointerGl = Gdx.g;
        program.b();
        int location = program.fetchUniformLocation("pointers", true);
        pointerGl.getClass();
        // Uploads two vec2 values from the four-float array: first pointer x,y then second pointer
        // x,y.
        GLES20.glUniform2fv(location, 2, pointerData, 0);

        shader.setUniformf("time", time);
        mesh.render(shader, GLES20.GL_TRIANGLES);
        shader.getClass();

        // Time grows by 0.001 per frame and wraps to 0 past 1000, keeping the float precise.
        time += 0.001;
        if (time > 1000) {
            time = 0;
        }

        // The second pointer moves 0.1 per frame and turns at the screen width or at 0.
        float right = pointers[2] + 0.1f;
        if (right > Gdx.b.b) {
            movingLeft = true;
        }
        float left = pointers[2] - 0.1f;
        if (left < 0f) {
            movingLeft = false;
        }
        if (movingLeft) {
            pointers[2] = left;
            // Both pointers end up sharing the second pointer's x, so they move together
            // horizontally.
            pointers[0] = left;
        } else {
            pointers[2] = right;
            pointers[0] = right;
        }
    }

    @Override
    public final void d() {
        Object shaderDefaults = ShaderProgram.s;
        AssetManager assets = Gdx.e.c;
        Files.FileType type = Files.FileType.Internal;
        shader = new ShaderProgram(
                new AndroidFileHandle(assets, "gradient/Gradient.vert", type),
                new AndroidFileHandle(Gdx.e.c, "gradient/GradientShader.frag", type)
        );

        //Check we managed to compile our shader
        if (!shader.b) {
            Logger.log(shader.i(), "error");
            return;
        }

        Object meshes = Mesh.e;
        // Four vertices and six indices draw a full-screen quad as two triangles in clip space.
        mesh = new Mesh(false, 4, 6,
                new VertexAttribute[]{new VertexAttribute(1, 3, 0, "a_position")});

        // Twelve floats are four vertices of three coordinates each.
        mesh.a.u(
                12,
                new float[]{
                        -1.0f, -1.0f, 0.0f, // position 1
                        1.0f, -1.0f, 0.0f, // position 2
                        1.0f, 1.0f, 0.0f, // position 3
                        -1.0f, 1.0f, 0.0f // position 4
                });

        mesh.b.C(
                new short[] {0, 1, 2, 2, 3, 0},
                6);

        projection = new Matrix4();

        //Create the pointer array
        pointers = new float[4];

        // The first pointer starts at 4/5 of the width and half the height; the second at 3/4 of
        // the width, 700 pixels below the first in y.
        pointers[0] = Gdx.b.b * 4f / 5f;      //first pointer x
        pointers[1] = Gdx.b.c * 1f / 2f;      //first pointer y
        pointers[2] = Gdx.b.b * 3f / 4f;     //second pointer x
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
