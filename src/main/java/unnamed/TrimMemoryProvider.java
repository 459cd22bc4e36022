/*
 * Lets callers register and unregister listeners that receive an Integer trim-memory level.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface TrimMemoryProvider {
   void addOnTrimMemoryListener(Consumer<Integer> listener);

   void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
