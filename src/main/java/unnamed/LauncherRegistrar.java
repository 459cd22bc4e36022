/*
 * When dismiss is called, creates an activity launcher for the fragment from a freshly generated
 * result key and the stored contract and callback. It publishes the launcher through the shared
 * AtomicReference. The factory supplier is asked for its factory only at that point, not at
 * construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherRegistrar extends ActionCallback {
   public final ResultCallback callback;
   public final ResultContract contract;
   public final LauncherSupplier factory;
   public final Fragment fragment;
   public final AtomicReference resultHolder;

   public LauncherRegistrar(Fragment fragment, LauncherSupplier factory, AtomicReference resultHolder, ResultContract contract, ResultCallback callback) {
      this.fragment = fragment;
      this.factory = factory;
      this.resultHolder = resultHolder;
      this.contract = contract;
      this.callback = callback;
   }

   @Override
   public final void dismiss() {
      Fragment fragment = this.fragment;
      String key = fragment.generateActivityResultKey();
      ActivityLauncher launcher = ((LauncherFactory)this.factory.apply()).createLauncher(key, fragment, this.contract, this.callback);
      // The reference is set last, so it holds a launcher only after creation has finished.
      this.resultHolder.set(launcher);
   }
}
