/*
 * Only kind 16 is handled: createFromParcel rebuilds a payload by reading each field in a fixed
 * order and newArray makes a typed array, while any other kind throws IllegalStateException from
 * both. The read order must match the writer exactly, since a parcel carries no field names and
 * one shifted read misaligns every later field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads parcels back by kind: kind 16 a ParcelablePayload, its fields in the order writeToParcel writes them. Not in the first commit. */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.kind != 16) {
            throw new IllegalStateException("unknown parcel kind " + this.kind);
        }
        ParcelablePayload payload = new ParcelablePayload();
        payload.title = parcel.readString();
        payload.subtitle = parcel.readString();
        payload.iconUri = parcel.readString();
        // A boolean travels as one byte: any non-zero byte reads as true.
        payload.enabled = parcel.readByte() != 0;
        // createStringArray gives null when a null array was written.
        payload.tags = parcel.createStringArray();
        payload.aliases = parcel.createStringArray();
        payload.packageName = parcel.readString();
        payload.firstSeenTime = parcel.readLong();
        payload.width = parcel.readInt();
        payload.height = parcel.readInt();
        payload.count = parcel.readInt();
        payload.depth = parcel.readInt();
        payload.mimeType = parcel.readString();
        payload.author = parcel.readString();
        payload.license = parcel.readString();
        payload.lastModified = parcel.readLong();
        payload.hidden = parcel.readByte() != 0;
        payload.sizeBytes = parcel.readLong();
        payload.pinned = parcel.readByte() != 0;
        return payload;
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind != 16) {
            throw new IllegalStateException("unknown parcel kind " + this.kind);
        }
        return new ParcelablePayload[size];
    }
}
