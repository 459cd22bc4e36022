package unnamed;

/**
 * Declares nothing of its own; concrete subclasses supply SuspendFunction3's methods.
 */
public abstract class BaseCallback implements SuspendFunction3 {
}
