/*
 * Extends ViewHost2 with two methods that each take a key event and return a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventInterceptor extends ViewHost2
{
    boolean consumeKeyEvent(final KeyEvent event);
    
    boolean handleKeyEvent(final KeyEvent event);
}
