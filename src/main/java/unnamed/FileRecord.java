/*
 * Plain mutable record of five public fields, with no behaviour of its own.
 */
package unnamed;

public final class FileRecord {
    public int index;
    public long lastModified;
    public boolean enabled;
    public String title, url;
}
