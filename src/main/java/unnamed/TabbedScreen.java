/*
 * Lets a caller switch a screen to the tab at a given index.
 */
package unnamed;

/** A screen with tabs that can be selected by index. */
public interface TabbedScreen {
    void selectTab(int index);
}
