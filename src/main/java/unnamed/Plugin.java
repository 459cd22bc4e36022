package unnamed;

/** The base of ViewPlugin; the first commit names no member of it. Not in the first commit. */
public interface Plugin {
}
