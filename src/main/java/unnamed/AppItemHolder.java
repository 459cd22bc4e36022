/*
 * Caches a row's child views so that a reused row needs no new lookups; every field is null until
 * it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the cleaner's app list, kept in the row's tag. */
public final class AppItemHolder {
    public View itemView;
    public TextView nameText;
    public TextView sizeText;
    public ImageView iconView;
    public CheckBox checkBox;
    public ImageView infoView;
}
