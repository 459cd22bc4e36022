/*
 * A single callback that receives the tapped slot's position as an int.
 */
package unnamed;

/** DecorationAdapter's edit callback: the slot whose edit button was tapped. */
public interface OnEditCallback {
    void invoke(int position);
}
