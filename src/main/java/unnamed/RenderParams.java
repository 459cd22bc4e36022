/*
 * Read-only view of width, height, rotation, scale and shader, plus index-based lookup through a
 * resolver.
 */
package unnamed;

public interface RenderParams {
   int getWidth();

   int getHeight();

   float getRotation();

   float getScale();

   ShaderSource getShader();

   Object resolve(int index, ValueResolver resolver);
}
