package unnamed;

/** The base of ScriptEventListener; the first commit names no member of it. Not in the first commit. */
public interface BaseListener {
}
