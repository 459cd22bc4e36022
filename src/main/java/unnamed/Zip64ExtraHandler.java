/*
 * Handles one zip extra field per call, given its header id and data size. It reads from a shared
 * byte source and writes results into holders owned by the caller. Id 1 is the zip64 field,
 * allowed once, which can replace 32-bit size and offset values. Id 10 is the NTFS field, whose
 * timestamps NtfsExtraReader reads. Any other id is ignored here.
 */
package unnamed;

import kotlin.Unit;

public final class Zip64ExtraHandler implements Callback2 {
    public final BooleanHolder state;
    public final long minSize;
    public final LongHolder uncompressedSize;
    public final ByteSource source;
    public final LongHolder compressedSize;
    public final LongHolder localOffset;
    public final ObjectHolder ntfsMtime;
    public final ObjectHolder ntfsAtime;
    public final ObjectHolder ntfsCtime;

    public Zip64ExtraHandler(BooleanHolder state, long minSize, LongHolder uncompressedSize, ByteSource source, LongHolder compressedSize, LongHolder localOffset, ObjectHolder ntfsMtime, ObjectHolder ntfsAtime, ObjectHolder ntfsCtime) {
        this.state = state;
        this.minSize = minSize;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localOffset = localOffset;
        this.ntfsMtime = ntfsMtime;
        this.ntfsAtime = ntfsAtime;
        this.ntfsCtime = ntfsCtime;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        int intValue = (Integer) headerId;
        long longValue = (Long) dataSize;
        ByteSource source = this.source;
        if (intValue != 1) {
            // Example: an NTFS field of 36 bytes skips its 4 reserved bytes and hands the
            // remaining 32 to readFields.
            if (intValue == 10) {
                if (longValue < 4) {
                    Errors.raise("bad zip: NTFS extra too short");
                    return null;
                }
                source.skip(4L);
                ZipExtraFields.readFields(source, (int) (longValue - 4), new NtfsExtraReader(this.ntfsMtime, source, this.ntfsAtime, this.ntfsCtime));
            }
            return Unit.INSTANCE;
        }
        BooleanHolder zip64Seen = this.state;
        // state is shared across calls, so a second zip64 field in the same header is reported as
        // an error.
        if (zip64Seen.value) {
            Errors.raise("bad zip: zip64 extra repeated");
            return null;
        }
        zip64Seen.value = true;
        // minSize comes from the caller, so the caller decides the shortest zip64 field it
        // accepts.
        if (longValue < this.minSize) {
            Errors.raise("bad zip: zip64 extra too short");
            return null;
        }
        // 0xFFFFFFFF marks a value that is stored in this extra field instead
        LongHolder uncompressed = this.uncompressedSize;
        long value = uncompressed.value;
        // The 8-byte little-endian reads follow the zip64 order: uncompressed size, then
        // compressed size, then local header offset.
        if (value == 4294967295L) {
            value = source.readLongLe();
        }
        uncompressed.value = value;
        LongHolder compressed = this.compressedSize;
        compressed.value = compressed.value == 4294967295L ? source.readLongLe() : 0L;
        LongHolder offset = this.localOffset;
        offset.value = offset.value == 4294967295L ? source.readLongLe() : 0L;
        return Unit.INSTANCE;
    }
}
