/*
 * Lets a caller switch a panel to the tab at a given index.
 */
package unnamed;

/** A panel with tabs that can be selected by index. */
public interface TabbedPanel {
    void selectTab(int index);
}
