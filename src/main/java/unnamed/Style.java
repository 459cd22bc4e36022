/*
 * Enum of two constants whose ordinals are 0 for SPRITZ and 1 for TONAL_SPOT.
 */
package unnamed;

/** How a colour option's palette is made from its colours. */
public enum Style {
    SPRITZ,
    TONAL_SPOT
}
