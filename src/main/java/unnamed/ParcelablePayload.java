/*
 * Parcelable holder of string, string-array, numeric and boolean fields. writeToParcel writes
 * every field once in a fixed order, and the MultiParcelCreator in CREATOR is the object that
 * builds instances from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload implements Parcelable {
   public static final Parcelable.Creator<ParcelablePayload> CREATOR = new MultiParcelCreator(16);
   public String author;
   public String[] aliases;
   public int count;
   public int height;
   public String iconUri;
   public String license;
   public long firstSeenTime;
   public long lastModified;
   public String packageName;
   public String[] tags;
   public String mimeType;
   public long sizeBytes;
   public int depth;
   public boolean enabled;
   public boolean hidden;
   public boolean pinned;
   public int width;
   public String subtitle;
   public String title;

   public ParcelablePayload() {
      super();
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Parcel data carries no field names, so the reading side must consume values in exactly
      // this order and type, and any added or reordered field needs the same change there.
      parcel.writeString(this.title);
      parcel.writeString(this.subtitle);
      parcel.writeString(this.iconUri);
      // Booleans are written as one byte, 1 for true and 0 for false.
      parcel.writeByte((byte)(this.enabled ? 1 : 0));
      parcel.writeStringArray(this.tags);
      parcel.writeStringArray(this.aliases);
      parcel.writeString(this.packageName);
      parcel.writeLong(this.firstSeenTime);
      parcel.writeInt(this.width);
      parcel.writeInt(this.height);
      parcel.writeInt(this.count);
      parcel.writeInt(this.depth);
      parcel.writeString(this.mimeType);
      parcel.writeString(this.author);
      parcel.writeString(this.license);
      parcel.writeLong(this.lastModified);
      parcel.writeByte((byte)(this.hidden ? 1 : 0));
      parcel.writeLong(this.sizeBytes);
      parcel.writeByte((byte)(this.pinned ? 1 : 0));
   }
}
