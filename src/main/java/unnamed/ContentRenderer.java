/*
 * Contract for rendering a content object with a modifier inside Compose and for releasing it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ContentRenderer
{
    void releaseContent(final Object content);
    
    void renderContent(final Object content, final ContentModifier modifier, final Composer composer, final int changed);
}
