package unnamed;

/** The shader RenderParams.getShader() hands back; the first commit names no member of it. Not in the first commit. */
public interface ShaderSource {
}
