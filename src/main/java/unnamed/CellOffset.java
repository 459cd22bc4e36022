/*
 * An immutable pair: both offsets are final and are set once in the constructor.
 */
package unnamed;

/**
 * A slot's offset in pixels inside a widget's grid, as ShortcutGridAdapter places it.
 */
public final class CellOffset {

    public final int x;

    public final int y;

    public CellOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
