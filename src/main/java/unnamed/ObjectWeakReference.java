/*
 * Plain WeakReference subclass adding only a constructor that takes an Object.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObjectWeakReference extends WeakReference {
   public ObjectWeakReference(Object referent) {
      super(referent);
   }
}
