package unnamed;

import android.content.Context;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Background;

/**
 * ClickDispatcher4's kind 0, carried here while ClickDispatcher4 stays out of the build (its other kinds wait on
 * DecorationAdapter and the item lists the first commit lacks): a shape tapped in the shape panel (ShapeEditFragment)
 * becomes the background's shape and the preview is built again. Point ShapeAdapter back at
 * {@code new ClickDispatcher4(0, position, fragment)} once ClickDispatcher4 compiles.
 */
public final class ShapePickListener implements View.OnClickListener {
    public final int position;
    public final Object payload;

    public ShapePickListener(int position, ShapeEditFragment fragment) {
        this.position = position;
        this.payload = fragment;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object payload = this.payload;
        // Payload must be a ShapeEditFragment for kind 0 or the cast throws.
        ShapeEditFragment fragment = (ShapeEditFragment) payload;
        Background background = fragment.requireBackground();
        // Position indexes fragment.shapes and must be in range for that list.
        IconShape shape = (IconShape) fragment.shapeItems.get(position);
        // Null and NONE both map to "none"; ROUND_SQUARE and ROUND_SQUARE_ALT share
        // "round_square"; any shape not listed falls through to "customize". New
        // shapes need a branch here or they save as "customize".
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
        // Runs after the shape is set so the refresh sees the new value.
        TextUnit.notifyConfigChanged(context);
    }
}
