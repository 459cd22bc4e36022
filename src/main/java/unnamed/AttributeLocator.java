/*
 * Looks up a named vertex attribute's location in the given GL program, stores it in location,
 * then checks for GL errors.
 */
package unnamed;

import android.opengl.GLES20;

public final class AttributeLocator extends ShaderVariable {
    public AttributeLocator(String s) {
        super(s);
    }

    @Override // unnamed.ShaderVariable
    public final void locate(int i) {
        String variableName = (String) name;
        location = GLES20.glGetAttribLocation(i, variableName);
        GlChecks.checkError();
    }
}
