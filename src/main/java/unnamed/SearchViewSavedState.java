/*
 * Saved state for a search view that adds one isIconified flag to its superclass's state. CREATOR,
 * a SavedStateCreator of kind 2, rebuilds it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class SearchViewSavedState extends AbsSavedState {
   public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(2);
   public boolean isIconified;

   public SearchViewSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // Reads must follow writeToParcel's order: the superclass state first, then the flag boxed
      // by writeValue. A Boolean needs no class loader.
      this.isIconified = (Boolean)parcel.readValue((ClassLoader)null);
   }

   public SearchViewSavedState(Parcelable superState) {
      // Built from superState alone, isIconified stays false until set.
      super(superState);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SearchView.SavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" isIconified=");
      return StringHelpers.concatBoolean(builder, this.isIconified, "}");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeValue(this.isIconified);
   }
}
