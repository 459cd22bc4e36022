/*
 * Waits for one given fragment's view to be created. It then removes itself from the fragment
 * manager's lifecycle callbacks and passes the view and the container to ViewUtils.detach.
 * Callbacks for any other fragment are ignored, so it stays registered until the matching fragment
 * arrives.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ContainerDetacher extends LifecycleCallbacks {
   public final FrameLayout container;
   public final Fragment fragment;

   public ContainerDetacher(ViewUtils viewUtils, Fragment fragment, FrameLayout container) {
      this.fragment = fragment;
      this.container = container;
   }

   @Override
   public final void onFragmentViewCreated(FragmentManager manager, Fragment createdFragment, View view, Bundle savedState) {
      if (createdFragment == this.fragment) {
         LifecycleDispatcher dispatcher = manager.mLifecycleCallbacksDispatcher;
         dispatcher.getClass();
         // The search runs while holding the list's monitor, and the size is read once before the
         // loop.
         synchronized((CopyOnWriteArrayList)dispatcher.callbacks) {
            int size = ((CopyOnWriteArrayList)dispatcher.callbacks).size();

            // unregister this one-shot callback
            for(int i = 0; i < size; ++i) {
               if (((CallbackWrapper)((CopyOnWriteArrayList)dispatcher.callbacks).get(i)).callback == this) {
                  ((CopyOnWriteArrayList)dispatcher.callbacks).remove(i);
                  // Only the first wrapper whose callback is this instance is removed; the loop
                  // stops there, so the index shift caused by remove never affects the scan.
                  break;
               }
            }
         }

         // Detaching happens after unregistering and outside the lock.
         ViewUtils.detach(view, this.container);
      }
   }
}
