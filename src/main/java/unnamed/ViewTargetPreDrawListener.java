/*
 * Pre-draw listener that waits until the target view has usable dimensions, hands them to every
 * waiting SizeReadyCallback and then unregisters. It holds its f06 only through a WeakReference,
 * so a collected target makes each pass do nothing. It always returns true, so drawing is never
 * cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final WeakReference targetRef;

   @Override
   public final boolean onPreDraw() {
      if (Log.isLoggable("ViewTarget", 2)) {
         Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
      }

      f06 resolver = (f06)this.targetRef.get();
      if (resolver != null) {
         ArrayList callbacks = resolver.b;
         View view = resolver.a;
         if (!callbacks.isEmpty()) {
            // Padding totals and layout-param sizes are passed with the view's current size to
            // resolver.a; missing layout params count as 0.
            int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
            ViewGroup.LayoutParams widthParams = view.getLayoutParams();
            int layoutWidth;
            if (widthParams != null) {
               layoutWidth = widthParams.width;
            } else {
               layoutWidth = 0;
            }

            int width = resolver.a(view.getWidth(), layoutWidth, horizontalPadding);
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            ViewGroup.LayoutParams heightParams = view.getLayoutParams();
            int layoutHeight;
            if (heightParams != null) {
               layoutHeight = heightParams.height;
            } else {
               layoutHeight = 0;
            }

            int height = resolver.a(view.getHeight(), layoutHeight, verticalPadding);
            // Callbacks fire only when both sides are positive or exactly Integer.MIN_VALUE;
            // otherwise they stay queued for a later pre-draw.
            if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
               // Iterates over a copy, so a callback that changes the list during onSizeReady does
               // not break the loop.
               Iterator iterator = (new ArrayList(callbacks)).iterator();

               while(iterator.hasNext()) {
                  ((SizeReadyCallback)iterator.next()).onSizeReady(width, height);
               }

               ViewTreeObserver observer = view.getViewTreeObserver();
               // Removal is attempted only on a live observer. Clearing resolver.c and the list
               // afterwards means each callback fires once.
               if (observer.isAlive()) {
                  observer.removeOnPreDrawListener(resolver.c);
               }

               resolver.c = null;
               callbacks.clear();
            }
         }
      }

      return true;
   }

   public ViewTargetPreDrawListener(f06 resolver) {
      this.targetRef = new WeakReference(resolver);
   }
}
