/*
 * Passes its source straight to the superclass constructor and adds no behavior.
 */
package unnamed;

public final class BaseWrapper extends dramerex.xs0
{
    public BaseWrapper(dramerex.zs0 source) {
        super(source);
    }
}
