package unnamed;

/** The second half of a ResultPair; the first commit names no member of it. Not in the first commit. */
public final class SecondaryEntry {
}
