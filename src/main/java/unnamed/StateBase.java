package unnamed;

/** The base of SharedInstance2; the first commit names no member of it. Not in the first commit. */
public class StateBase {
}
