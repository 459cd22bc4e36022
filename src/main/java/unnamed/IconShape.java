/*
 * Each constant carries the string used when the shape is stored or read; that string is
 * shapeName, not the constant's own name. Checks such as IconPackConfig's contains compare
 * constants, not their strings.
 */
package unnamed;

/**
 * The icon shapes a theme or the user can pick, each under the name that the preferences and
 * theme configs store ("squircle", "teardrop", ...). UNKNOWN stands for a name that matches none,
 * DEFAULT for the system's own shape.
 */
public enum IconShape {
    /**
     * The fallback for unmatched names; IconPackConfig drops it when it gathers shapes.
     */
    UNKNOWN("unknown"),
    DEFAULT("default"),
    /**
     * Kept apart from DEFAULT, which stands for the system's own shape.
     */
    NONE("none"),
    SQUARE("square"),
    SQUARE_SMALL_CORNER("square_small_corner"),
    CIRCLE("circle"),
    SQUIRCLE("squircle"),
    ROUND_SQUARE("round_square"),
    ROUND_SQUARE_ALT("round_square"),
    TEARDROP("teardrop"),
    HEXAGON("hexagon"),
    AMBER("amber"),
    STAMP("stamp"),
    OCTAGON("octagon"),
    LEMON("lemon"),
    HIVE("hive"),
    ROUND_PENTAGON("round_pentagon"),
    ROUND_RECTANGLE("round_rectangle"),
    HEART("heart"),
    STAR("star"),
    /**
     * From here to the end, each stored string is the constant's name in lower case.
     */
    SHAPE1("shape1"),
    SHAPE2("shape2"),
    SHAPE3("shape3"),
    SHAPE4("shape4"),
    SHAPE5("shape5"),
    SHAPE6("shape6"),
    SHAPE7("shape7"),
    SHAPE8("shape8"),
    SHAPE9("shape9"),
    SHAPE10("shape10"),
    SHAPE11("shape11"),
    SHAPE12("shape12"),
    SHAPE13("shape13"),
    SHAPE14("shape14"),
    SHAPE15("shape15"),
    BUTTERFLY("butterfly"),
    CLOUD("cloud"),
    FIRE("fire"),
    FRIED_EGG("fried_egg"),
    MILK("milk"),
    MANGO("mango"),
    SUGAR("sugar"),
    TOAST("toast"),
    STAR_12("star_12"),
    FOUR_LEAF("four_leaf"),
    FLOWER_1("flower_1"),
    FLOWER_2("flower_2"),
    FLOWER_3("flower_3"),
    FLOWER_4("flower_4"),
    FLOWER_5("flower_5"),
    FLOWER_6("flower_6"),
    FLOWER_7("flower_7"),
    FLOWER_8("flower_8"),
    FLOWER_9("flower_9"),
    FLOWER_10("flower_10"),
    FLOWER_11("flower_11"),
    FLOWER_12("flower_12"),
    APPLE("apple");

    /** The name stored for this shape. */
    public final String shapeName;

    /**
     * Each constant's stored string is set once, when the enum loads, and is final.
     */
    IconShape(String shapeName) {
        this.shapeName = shapeName;
    }
}
