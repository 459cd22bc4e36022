/*
 * Callbacks an item menu holder raises when a menu item is selected or bound.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener
{
    public abstract void onMenuItemSelected(ItemMenuHolder holder, MenuItem menuItem);

    public abstract void onItemBound(ItemMenuHolder holder, ActionMenuItem actionItem);
}
