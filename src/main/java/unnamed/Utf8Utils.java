/*
 * Chooses a UTF-8 processor once at class load, and offers helpers that pack the lead byte and any
 * following bytes of an incomplete sequence into one int, or return -1 when those bytes fall
 * outside the accepted limits.
 */
package unnamed;

public abstract class Utf8Utils {
    /**
     * The unsafe processor is used only when both unsafe array and byte buffer operations are
     * available and the platform is not Android; otherwise the safe one is used.
     */
    public static final BitmapUtils encoder = UnsafeAccess.hasArrayOperations && UnsafeAccess.hasByteBufferOperations && !PlatformInfo.isAndroid() ? new UnsafeUtf8Processor() : new SafeUtf8Processor();

    public static int partialSequence(byte[] bytes, int start, int end) {
        // The lead byte sits just before start, so start must be at least 1; end - start counts
        // the bytes after it, from 0 to 2, and any other count throws AssertionError.
        byte firstByte = bytes[start - 1];
        switch (end - start) {
            case 0:
                // With no following bytes, the lead byte itself is the result, or -1 when it is
                // above -12.
                if (firstByte > -12) {
                    return -1;
                }
                return firstByte;
            case 1:
                return twoByteSequence(firstByte, bytes[start]);
            case 2:
                return threeByteSequence(firstByte, bytes[start], bytes[start + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int twoByteSequence(int byte1, int byte2) {
        if (byte1 <= -12 && byte2 <= -65) {
            // Shift binds tighter than XOR, so the second byte moves up 8 bits before mixing; e.g.
            // -30 and -126 give -30 ^ (-126 << 8) = 32226.
            return byte1 ^ byte2 << 8;
        }
        return -1;
    }

    public static int threeByteSequence(int byte1, int byte2, int byte3) {
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            // The third byte moves up 16 bits the same way; any byte above its limit gives -1.
            return byte1 ^ byte2 << 8 ^ byte3 << 16;
        }
        return -1;
    }
}
