/*
 * ResourceValue holding a single int that is fixed at construction and never changes.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the value that IntConstantFactory builds: its int.
 */
public final class ConstantResource implements ResourceValue {
    public final int value;

    public ConstantResource(int value) {
        this.value = value;
    }
}
