/*
 * A bare mutable slot; its target is untyped, so readers must cast it.
 */
package unnamed;

/** Holds the target that a posted step hands its work request to (DispatchRunnable3 kind 8: a RequestProcessor). */
public final class EmojiMetadataHolder {
    public Object target;
}
