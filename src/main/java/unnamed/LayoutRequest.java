package unnamed;

/**
 * Absent from the first commit; written for it: what LayoutMeasurer.createLayout builds a text layout for.
 */
public class LayoutRequest {
}
