/*
 * Adds a Long option value to a cache-key digest: the key bytes go in first, then the long written
 * as bytes from a shared ByteBuffer. release does nothing.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongKey implements ReleasableResource, com.bumptech.glide.load.Option.CacheKeyUpdater {
    public final ByteBuffer buffer;

    public LongKey(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Eight bytes hold exactly one long.
     */
    public LongKey() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public void release() {
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        long longValue = ((Long) obj).longValue();
        messageDigest.update(bArr);
        // The buffer is shared across calls, so the position reset and the write happen under its
        // lock. putLong writes big-endian by default, so 1L becomes seven zero bytes followed by
        // 1.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue).array());
        }
    }

    @Override
    public Object getResult() {
        // The buffer is rewound to position 0 so the caller reads it from the start.
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
