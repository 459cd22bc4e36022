/*
 * A contract only: each option names itself, gives its tile layout, says whether a state has it
 * applied, and draws its own tile.
 */
package unnamed;

import android.view.View;

/**
 * One choice of a customization picker section (a color, shape, mask, shadow, stroke, decorator,
 * icon back or icon pack): its title, the layout of its tile, whether the given state has it
 * applied, and how its tile is drawn.
 */
public interface ColorOptionBinder {
    String getTitle();

    int getLayoutResId();

    boolean isActive(ColorOptionState state);

    void bindThumbnailTile(View view);
}
