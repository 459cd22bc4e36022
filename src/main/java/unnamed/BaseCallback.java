package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Declares nothing of its own; concrete subclasses supply Function3's methods.
 */
public abstract class BaseCallback implements Function3 {
}
