/*
 * Declares composable lookups of a transition duration and of a TransitionSpec.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface TransitionProvider {
    long getDuration(final Composer p0);
    
    TransitionSpec createSpec(final Composer p0);
}
