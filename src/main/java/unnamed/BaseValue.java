package unnamed;

/** The base of TimedValue (and DecorationRenderer's default value); the first commit names no member of it. Not in the first commit. */
public abstract class BaseValue {
}
