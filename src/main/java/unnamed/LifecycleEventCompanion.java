package unnamed;

/**
 * Absent from the first commit; written for it: the companion object that LifecycleEvent.Companion holds.
 */
public final class LifecycleEventCompanion {
}
