/*
 * A single callback that receives the selected ItemEntry itself, not its position.
 */
package unnamed;

/** Hears the entry tapped in an ItemFragment's list (ClickDispatcher4 kind 1). */
public interface OnItemSelectedListener {
    void onItemSelected(ItemEntry item);
}
