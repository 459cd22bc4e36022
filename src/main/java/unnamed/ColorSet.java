package unnamed;

/**
 * A palette of named colour slots ("primary", "surface", "second", ...) that the clock-weather
 * widget's colour steps (ApplyColorsForClock*.kt) read; written from those callers.
 */
public interface ColorSet {
    /** The colour of the named slot, or defaultColor when the palette lacks it. */
    int getColor(int defaultColor, String name);
}
