package unnamed;

/** The base of ViewBase; the first commit names no member of it. Not in the first commit. */
public abstract class BaseEntity {
}
