/*
 * Base for parcelables that report no special contents, such as file descriptors, in
 * describeContents.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class x1 implements SafeParcelable {
   @Override
   public final int describeContents() {
      return 0;
   }
}
