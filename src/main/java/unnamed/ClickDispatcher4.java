/*
 * Routes one view click to one of three owners, chosen by the integer kind, and hands it the
 * stored position. Kind 0 turns the shape at that position into a name string, stores it on the
 * fragment's background, and then notifies through the fragment's context. Kind 1 forwards the
 * list item at that position to the fragment's selection listener, if one is set. Any other kind
 * calls the adapter's edit callback with the position. The payload must be the owner type that
 * matches kind, or its cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Background;

public final class ClickDispatcher4 implements android.view.View.OnClickListener{
    /**
     * 0 means payload is a ShapeEditFragment, 1 means an ItemFragment, and any other value means a
     * DecorationAdapter.
     */
    public final int kind;
    public final Object payload;
    /**
     * Index into the owner's shape or item list, or the argument passed to the adapter's edit
     * callback.
     */
    public final int position;

    /**
     * Parameters come in the order position, kind, payload, not in field order, so callers must
     * not swap position and kind.
     */
    public ClickDispatcher4(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        // kind selects which owner receives the click
        switch (kind) {
            case 0:
                {
                    ShapeEditFragment fragment = (ShapeEditFragment) payload;
                    Background background = fragment.requireBackground();
                    // The position picks the shape; a null result is stored as "none" below rather
                    // than failing.
                    IconShape shape = fragment.shapeItems.get(position);
                    // The nested conditionals give null or NONE the name "none", ROUND_SQUARE and
                    // ROUND_SQUARE_ALT both "round_square", each listed constant its own lowercase
                    // name, and any constant not listed "customize"; for example CIRCLE becomes
                    // "circle" and HEART becomes "heart".
                    background.setShape(shape != null && shape != IconShape.NONE
                            ? shape == IconShape.SQUARE ? "square"
                            : shape == IconShape.SQUARE_SMALL_CORNER ? "square_small_corner"
                            : shape == IconShape.CIRCLE ? "circle"
                            : shape == IconShape.SQUIRCLE ? "squircle"
                            : shape != IconShape.ROUND_SQUARE && shape != IconShape.ROUND_SQUARE_ALT
                            ? shape == IconShape.TEARDROP ? "teardrop"
                            : shape == IconShape.HEXAGON ? "hexagon"
                            : shape == IconShape.AMBER ? "amber"
                            : shape == IconShape.STAMP ? "stamp"
                            : shape == IconShape.OCTAGON ? "octagon"
                            : shape == IconShape.LEMON ? "lemon"
                            : shape == IconShape.HIVE ? "hive"
                            : shape == IconShape.ROUND_PENTAGON ? "round_pentagon"
                            : shape == IconShape.ROUND_RECTANGLE ? "round_rectangle"
                            : shape == IconShape.HEART ? "heart"
                            : shape == IconShape.STAR ? "star"
                            : shape == IconShape.SHAPE1 ? "shape1"
                            : shape == IconShape.SHAPE2 ? "shape2"
                            : shape == IconShape.SHAPE3 ? "shape3"
                            : shape == IconShape.SHAPE4 ? "shape4"
                            : shape == IconShape.SHAPE5 ? "shape5"
                            : shape == IconShape.SHAPE6 ? "shape6"
                            : shape == IconShape.SHAPE7 ? "shape7"
                            : shape == IconShape.SHAPE8 ? "shape8"
                            : shape == IconShape.SHAPE9 ? "shape9"
                            : shape == IconShape.SHAPE10 ? "shape10"
                            : shape == IconShape.SHAPE11 ? "shape11"
                            : shape == IconShape.SHAPE12 ? "shape12"
                            : shape == IconShape.SHAPE13 ? "shape13"
                            : shape == IconShape.SHAPE14 ? "shape14"
                            : shape == IconShape.SHAPE15 ? "shape15"
                            : shape == IconShape.BUTTERFLY ? "butterfly"
                            : shape == IconShape.CLOUD ? "cloud"
                            : shape == IconShape.FIRE ? "fire"
                            : shape == IconShape.FRIED_EGG ? "fried_egg"
                            : shape == IconShape.MILK ? "milk"
                            : shape == IconShape.MANGO ? "mango"
                            : shape == IconShape.SUGAR ? "sugar"
                            : shape == IconShape.TOAST ? "toast"
                            : shape == IconShape.STAR_12 ? "star_12"
                            : shape == IconShape.FOUR_LEAF ? "four_leaf"
                            : shape == IconShape.FLOWER_1 ? "flower_1"
                            : shape == IconShape.FLOWER_2 ? "flower_2"
                            : shape == IconShape.FLOWER_3 ? "flower_3"
                            : shape == IconShape.FLOWER_4 ? "flower_4"
                            : shape == IconShape.FLOWER_5 ? "flower_5"
                            : shape == IconShape.FLOWER_6 ? "flower_6"
                            : shape == IconShape.FLOWER_7 ? "flower_7"
                            : shape == IconShape.FLOWER_8 ? "flower_8"
                            : shape == IconShape.FLOWER_9 ? "flower_9"
                            : shape == IconShape.FLOWER_10 ? "flower_10"
                            : shape == IconShape.FLOWER_11 ? "flower_11"
                            : shape == IconShape.FLOWER_12 ? "flower_12"
                            : shape == IconShape.APPLE ? "apple" : "customize"
                            : "round_square" : "none");
                    int stateCode = MainActivity.DEFAULT_FLAG;
                    Context context = fragment.requireContext();
                    // Runs only after setShape has stored the new name, so whatever it notifies
                    // already sees the updated background.
                    TextUnit.notifyConfigChanged(context);
                    return;
                }
            case 1:
                {
                    ItemFragment fragment = (ItemFragment) payload;
                    OnItemSelectedListener listener = fragment.listener;
                    // With no listener set the click is dropped, and the item is not even looked
                    // up.
                    if (listener != null) {
                        Object item = fragment.items.get(position);
                        // The stored item must be an ItemEntry, or this cast throws.
                        listener.onItemSelected((ItemEntry) item);
                    }
                    return;
                }
            default:
                {
                    ((DecorationAdapter) payload).onEdit.invoke(position);
                    return;
                }
        }
    }
}
