/*
 * View saved state that adds a position and an expanded flag after the parent state; the flag
 * travels as the int 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
  public int position;
  public boolean expanded;

  public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // The read order must match writeToParcel: position first, then expanded.
    position = in.readInt();
    expanded = in.readInt() != 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(position);
    out.writeInt(expanded ? 1 : 0);
  }

  public static final Parcelable.Creator<SavedState> CREATOR =
      new SavedStateCreator(0);

  public SavedState(Parcelable superState) {
    super(superState);
  }
}
