package unnamed;

/** A result handed to ResultCallback3 and MultiTypeDelegate.resumeWith; the first commit names no member of it. Not in the first commit. */
public interface ResultValue {
}
