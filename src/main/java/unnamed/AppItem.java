/*
 * Plain mutable holder for one app's label, title, icon, component and launch intent; it has no
 * constructor, so every field is null until it is set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/** An installed app as the search page and the tools list it: its name, icon and launch intent. */
public final class AppItem {
    public CharSequence label;
    public CharSequence title;
    public Drawable icon;
    public ComponentName componentName;
    public Intent intent;
}
