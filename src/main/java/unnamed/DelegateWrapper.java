/*
 * Wraps a Delegate so it can be passed where a Handle is expected.
 */
package unnamed;

public final class DelegateWrapper implements Handle
{

    public final Delegate delegate;

    public DelegateWrapper(Delegate delegate)
    {
        this.delegate = delegate;
    }

}
