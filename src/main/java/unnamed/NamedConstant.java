/*
 * Pairs names with a small group index and uses them as shape sources. The name is the label and
 * is parsed into a Path, with a fallback shape when parsing throws. The static constants reuse
 * names across groups, so equal names in different groups are distinct objects.
 */
package unnamed;

import android.graphics.Path;

public final class NamedConstant implements ShapeSource {
    public static final NamedConstant CRUNCHY_ONE;
    public static final NamedConstant CRUNCHY_ZERO;
    public static final NamedConstant DER_TWO;
    public static final NamedConstant FOLD_THREE;
    public static final NamedConstant HINGE_THREE;
    public static final NamedConstant IEEE_P1363_TWO;
    public static final NamedConstant NO_PREFIX_FOUR;
    public static final NamedConstant NO_PREFIX_ONE;
    public static final NamedConstant NO_PREFIX_ZERO;
    public static final NamedConstant TINK_FOUR;
    public static final NamedConstant TINK_ONE;
    public static final NamedConstant TINK_ZERO;
    /**
     * Group number: 0 to 4 for the constants, 5 only from the no-argument constructor.
     */
    public final int index;
    /**
     * Not final, so the label and the parsed path can change after construction.
     */
    public String name;

    public NamedConstant(String name, int index) {
        this.index = index;
        this.name = name;
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Any Exception from parsing, such as one for an unparsable name, yields the fallback path
        // instead of propagating.
        try {
            return ArrayChecks.parsePath(this.name);
        } catch (Exception ignored) {
            return PathDefaults.fallback.createPath();
        }
    }

    @Override
    public String toString() {
        // Indexes 0 to 4 return the name. Any other index, such as the 5 set by the no-argument
        // constructor, falls through to Object's class-and-hash string.
        switch (this.index) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            default:
                return super.toString();
        }
    }

    /**
     * Leaves name null, so getLabel returns null and toString uses the default form.
     */
    public NamedConstant() {
        this.index = 5;
    }

    static {
        // For example, TINK appears in groups 0, 1 and 4 as three separate instances.
        NamedConstant tinkZero = new NamedConstant("TINK", 0);
        TINK_ZERO = tinkZero;
        NamedConstant crunchyZero = new NamedConstant("CRUNCHY", 0);
        CRUNCHY_ZERO = crunchyZero;
        NamedConstant noPrefixZero = new NamedConstant("NO_PREFIX", 0);
        NO_PREFIX_ZERO = noPrefixZero;
        NamedConstant tinkOne = new NamedConstant("TINK", 1);
        TINK_ONE = tinkOne;
        NamedConstant crunchyOne = new NamedConstant("CRUNCHY", 1);
        CRUNCHY_ONE = crunchyOne;
        NamedConstant noPrefixOne = new NamedConstant("NO_PREFIX", 1);
        NO_PREFIX_ONE = noPrefixOne;
        NamedConstant ieeeP1363Two = new NamedConstant("IEEE_P1363", 2);
        IEEE_P1363_TWO = ieeeP1363Two;
        NamedConstant derTwo = new NamedConstant("DER", 2);
        DER_TWO = derTwo;
        NamedConstant foldThree = new NamedConstant("FOLD", 3);
        FOLD_THREE = foldThree;
        NamedConstant hingeThree = new NamedConstant("HINGE", 3);
        HINGE_THREE = hingeThree;
        NamedConstant tinkFour = new NamedConstant("TINK", 4);
        TINK_FOUR = tinkFour;
        NamedConstant noPrefixFour = new NamedConstant("NO_PREFIX", 4);
        NO_PREFIX_FOUR = noPrefixFour;
    }
}
