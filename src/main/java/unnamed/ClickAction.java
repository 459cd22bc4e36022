/*
 * Only wraps a single-argument Kotlin function; nothing here calls it, so whoever holds this
 * object must invoke callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The click action of an icon studio item list (items are OptionsItems): ClickDispatcher2's kind 0
 * hands the tapped item to its callback.
 */
public final class ClickAction {
    public final Function1 callback;

    public ClickAction(Function1 callback) {
        this.callback = callback;
    }
}
