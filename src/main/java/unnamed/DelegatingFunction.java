/*
 * AsyncMapper that forwards its input to the wrapped delegate: kind 0 casts the input for one
 * delegate type, and any other kind casts it to Integer for the other.
 */
package unnamed;

public final class DelegatingFunction implements AsyncMapper {
    public final int kind;
    public final Object delegate;

    public DelegatingFunction(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // unnamed.AsyncMapper
    public final w23 apply(Object input) {
        int i = this.kind;
        Object target = this.delegate;
        switch (i) {
            case 0:
                return ((dramerex.m03) target).a((dramerex.ci2) input);
            default:
                return ((dramerex.vh2) target).a((Integer) input);
        }
    }
}
