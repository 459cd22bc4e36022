/*
 * A single callback that receives the chosen colour as an int.
 */
package unnamed;

/** Told the colour that a picker's user chose. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
