/*
 * Identifies a picked app by component and user, with equality and hashing over both, so keys can
 * sit in sets and pass between screens as a Parcelable.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import java.util.Objects;

/** An app picked in the app pickers, by component and user; what they take in and hand back. */
public final class AppComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final UserHandle user;

    public AppComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppComponentKey)) {
            return false;
        }
        AppComponentKey key = (AppComponentKey) other;
        // Objects.equals lets either part be null. The same component under two users gives two
        // distinct keys, for example one app in a work profile and in the main profile.
        return Objects.equals(componentName, key.componentName) && Objects.equals(user, key.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the component and then the user; createFromParcel must read them back in this
        // same order.
        out.writeParcelable(componentName, flags);
        out.writeParcelable(user, flags);
    }

    public static final Creator<AppComponentKey> CREATOR = new Creator<AppComponentKey>() {
        @Override
        public AppComponentKey createFromParcel(Parcel in) {
            // Each read uses the class loader of its own type, so the platform Parcelables
            // resolve.
            return new AppComponentKey(in.readParcelable(ComponentName.class.getClassLoader()),
                    in.readParcelable(UserHandle.class.getClassLoader()));
        }

        @Override
        public AppComponentKey[] newArray(int size) {
            return new AppComponentKey[size];
        }
    };
}
