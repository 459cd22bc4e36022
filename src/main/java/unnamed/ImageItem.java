/*
 * Immutable name and path pair with value equality over both fields; both must be non-null,
 * because equals and hashCode dereference them.
 */
package unnamed;

public final class ImageItem {
    public final String name;
    public final String path;

    public ImageItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ImageItem)) {
                return false;
            }
            ImageItem other = (ImageItem) object;
            if (!this.name.equals(other.name) || !this.path.equals(other.path)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * name hash + path hash, so swapping name and path usually changes the hash.
        return this.path.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return StringUtils2.concat("ImageItem(name=", this.name, ", path=", this.path, ")");
    }
}
