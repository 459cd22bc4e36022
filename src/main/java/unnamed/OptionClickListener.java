/*
 * A single callback that receives the tapped ToolEntry itself, not its index.
 */
package unnamed;

/** Told which tool of an icon studio tab was tapped. */
public interface OptionClickListener {
    void onOptionClick(ToolEntry item);
}
