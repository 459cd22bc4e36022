/*
 * Plain holder of one mutable int, which is 0 until a row is picked.
 */
package unnamed;

/** What StrokeColorAdapter's list has chosen: the position of the stroke colour picked (the row shown selected). */
public class StrokeColorListener {
    public int selectedPosition;
}
