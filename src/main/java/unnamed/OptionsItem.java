/*
 * Value type pairing a name with a resource id, where equals, hashCode and toString all use both
 * fields.
 */
package unnamed;

public final class OptionsItem {
    public final String name;
    public final int resId;

    public OptionsItem(String name, int resId) {
        // Rejecting a null name here lets equals and hashCode dereference name without checks.
        if (name == null) {
            throw new NullPointerException("name");
        } else {
            this.name = name;
            this.resId = resId;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OptionsItem)) {
            return false;
        } else {
            OptionsItem other = (OptionsItem)o;
            return this.name.equals(other.name) && this.resId == other.resId;
        }
    }

    @Override
    public final int hashCode() {
        // A name hash of 10 with resId 3 gives 313, and overflow wraps silently.
        return this.name.hashCode() * 31 + this.resId;
    }

    @Override
    public final String toString() {
        return "OptionsItem(name=" + this.name + ", resId=" + this.resId + ")";
    }
}
