/*
 * Coroutine context element that exposes a float scale value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScalableView extends CoroutineContext.Element {
    float getScale();
}
