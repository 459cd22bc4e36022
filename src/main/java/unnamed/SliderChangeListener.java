/*
 * Bridges the two callbacks: the default onValueChanged forwards type and value to
 * onSliderChanged, so implementers write only that method.
 */
package unnamed;

/** Told the new value of a named slider; joins the seek bar containers' SeekValueListener. */
public interface SliderChangeListener extends SeekValueListener {
    void onSliderChanged(String which, float value);

    @Override
    default void onValueChanged(String type, float value) {
        onSliderChanged(type, value);
    }
}
