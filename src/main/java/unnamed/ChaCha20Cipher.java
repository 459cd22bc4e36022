/*
 * Abstract base with two roles. One is a ChaCha20-style block function, where a subclass supplies
 * the 16-word state through block and keystream scrambles and serialises it. The other is a
 * wire-format field reader whose read, tag and limit methods subclasses implement. The static
 * helpers decode ZigZag integers, read varints from a file stream and build a CodedReader capped
 * at its length. The key constructor expands a 32-byte key into value through ChaCha20KeySetup;
 * the other constructors leave value empty or put a string in it.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.util.List;

public abstract class ChaCha20Cipher {
    public int counter;
    /**
     * Holds the expanded key when built from a key, or the string given to the String constructor,
     * so its runtime type depends on which constructor ran.
     */
    public Object value;

    /**
     * Constructor for ChaCha20Cipher.
     *
     * @param key     The key, which must be 32 bytes long.
     * @param counter The initial counter.
     * @throws InvalidKeyException Thrown if the key is not 32 bytes in length.
     */
    public ChaCha20Cipher(byte[] key, int counter) throws InvalidKeyException {
        // Any other length is rejected before expansion, so expandKey only ever sees 32 bytes from
        // this constructor.
        if (key.length != 32)
            throw new InvalidKeyException("The key length in bytes must be 32.");

        this.value = ChaCha20KeySetup.expandKey(key);
        this.counter = counter;
    }

    /**
     * Undoes ZigZag encoding, where the low bit carries the sign. For example, 3 gives (3>>>1) ^
     * -1 = 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
     */
    public static int decodeZigZag(int value) {
        return value >>> 1 ^ -(value & 1);
    }

    public static long decodeZigZagLong(long value) {
        return value >>> 1 ^ -(value & 1L);
    }

    /**
     * Wraps the slice in a CodedReader capped at len bytes; a ParseException from setLimit is
     * rethrown unchecked as IllegalArgumentException.
     */
    public static CodedReader newCodedReader(byte[] bytes, int off, int len, boolean bufferIsImmutable) {
        CodedReader codedReader = new CodedReader(bytes, off, len, bufferIsImmutable);

        try {
            codedReader.setLimit(len);
            return codedReader;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads a base-128 varint whose first byte the caller has already consumed. Each byte carries
     * 7 data bits, lowest group first, and a set high bit means another byte follows. Example:
     * firstByte 0xAC then 0x02 gives 0x2C | (2 << 7) = 44 + 256 = 300.
     */
    public static int readVarint(final int firstByte,
                                 final FileInputStream in) throws IOException {

        if ((firstByte & 0x80) == 0) {
            return firstByte;
        }

        int result = firstByte & 0x7f;
        int offset = 7;
        // Four more bytes fill bits 7 to 34; at shift 28 only the low 4 bits of that byte fit in
        // the int.
        for (; offset < 32; offset += 7) {
            final int b = in.read();
            if (b == -1) {
                throw ParseExceptions.truncatedMessage();
            }
            result |= (b & 0x7f) << offset;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Keep reading up to 64 bits.
        for (; offset < 64; offset += 7) {
            final int b = in.read();
            if (b == -1) {
                throw ParseExceptions.truncatedMessage();
            }
            // Bytes past the 32-bit range are consumed but not added, so a 64-bit varint yields
            // only its low 32 bits.
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached only after ten bytes that all have the high bit set.
        throw ParseExceptions.malformedVarint();
    }

    public ChaCha20Cipher(int counter) {
        this.counter = counter;
    }

    /**
     * Computes a 64-byte block from the given counter and input.
     *
     * @param i     The block counter.
     * @param input Bytes that are combined with the counter into the initial state.
     * @return A ByteBuffer containing the generated block.
     */
    public ByteBuffer keystream(int i, byte[] input) {

        // The state comes from the subclass's block method, fed with the input bytes expanded the
        // same way as a key.
        int[] state = this.block(i, ChaCha20KeySetup.expandKey(input));

        // The rounds mutate the copy, so the untouched state stays available for the addition that
        // follows.
        int[] workingState = state.clone();

        // Run rounds
        ChaCha20KeySetup.rounds(workingState);

        // Feed-forward step: each original word is added to its scrambled counterpart, with int
        // wraparound on overflow.
        for (int j = 0; j < state.length; j++) {
            state[j] += workingState[j];
        }

        // The int view writes through to this buffer in little-endian order while the buffer's own
        // position stays 0, so callers read all 64 bytes from the start. The put throws if state
        // has fewer than 16 words.
        ByteBuffer output = ByteBuffer.allocate(64)
                .order(ByteOrder.LITTLE_ENDIAN);
        output.asIntBuffer()
                .put(state, 0, 16);

        return output;
    }

    /**
     * Only stores the string in value; no key is expanded and counter stays 0.
     */
    public ChaCha20Cipher(String protoyypeType) {
        this.value = protoyypeType;
    }

    public ChaCha20Cipher() {
    }

    public abstract int readInt32();

    public abstract int readTag();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract long readInt64();

    public abstract void setRecursionLimit(int limit);

    public abstract int getLastTag();

    public abstract int readSInt32();

    public abstract String readString();

    public abstract int readUInt32();

    public abstract ExtensionMessage readExtension(ExtensionMessage extension);

    public abstract double readDouble();

    public abstract void setSizeLimit(int sizeLimit);

    public abstract long readSInt64();

    public abstract int setLimit(int limit) throws ParseExceptions,
            ParseException;

    public abstract long getPosition();

    public abstract void checkLastTag(int tag) throws ParseExceptions,
            ParseException;

    /**
     * Must return at least 16 words; keystream copies, scrambles and serialises the first 16.
     */
    public abstract int[] block(int blockCounter, int[] words);

    public abstract long readUInt64();

    public abstract void setOptions(FieldOptions options);

    public abstract void discardUnknownFields();

    public abstract int readSFixed32();

    public abstract int getTotalBytesRead();

    public abstract float readFloat();

    public abstract boolean hasPendingData();

    public abstract ExtensionRegistry getExtensionRegistry();

    public abstract String readStringRequireUtf8();

    public abstract boolean isAtEnd();

    public abstract int getBytesUntilLimit();

    public abstract MessageBuilder mergeFrom(MessageBuilder builder, List list);
}
