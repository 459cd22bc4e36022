/*
 * A reference of a given RefType whose clone returns the result of copyRef, not a field-by-field
 * copy.
 */
package unnamed;

public final class CloneableRef extends RefBase implements RefHolder {

    @Override
    public final RefType getRefType() {
        return refType;
    }

    @Override
    public final Object clone() {
        return copyRef();
    }

    public CloneableRef(RefType refType) {
        super(refType);
    }
}
