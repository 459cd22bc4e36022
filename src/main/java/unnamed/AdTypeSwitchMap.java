/*
 * Builds once, at class load, a table from dramerex.c51 constants to switch case numbers.
 */
package unnamed;

/**
 * dramerex.c51 的 switch 映射表
 */
public abstract class AdTypeSwitchMap {

    /**
     * Index 2 holds 1 and index 1 holds 2; every other slot of the values().length-sized table
     * stays 0.
     */
    public static final int[] $SwitchMap$dramerex$c51;

    static {
        int[] iArr = new int[dramerex.c51.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$c51 = iArr;
    }
}
