package unnamed;

/**
 * Element that exposes a current value.
 */
public interface ValueProvider2 extends Element2 {
    Object getValue();
}
