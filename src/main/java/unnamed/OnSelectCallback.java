/*
 * A single callback that receives the chosen position as a plain int.
 */
package unnamed;

/** DecorationAdapter's selection callback: the slot picked (the size of its list for the add slot). */
public interface OnSelectCallback {
    void invoke(int position);
}
