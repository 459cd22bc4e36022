package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoWriter {
    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
    /**
     * Read once when the class loads.
     */
    public static final boolean unsafeEnabled = UnsafeSupport.enabled;
    public ServiceHolder2 encoder;

    /**
     * Compute the number of bytes that would be needed to encode a varint. {@code
     * value} is treated as unsigned, so it won't be sign-extended if negative.
     */
    public static int computeVarint32Size(final int value) {
        // (352 - 9 * nlz) >>> 6 is the number of 7-bit groups needed, at least one.
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public abstract void writeInt32(final int fieldNumber, final int value);

    public abstract void writeFixed32(final int fieldNumber, final int value);

    public abstract void writeFixed64(final int fieldNumber, final long value);

    public abstract void writeUInt32(final int fieldNumber, final int value);

    public abstract void writeUInt64(final int fieldNumber, final long value);

    public abstract void writeEnum(final int fieldNumber, final int value);

    public abstract void writeBoolean(final int fieldNumber, final boolean value);

    public abstract void writeBytes(final int fieldNumber, final ImmutableBytes value);

    public abstract void writeString(final int fieldNumber, final String value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64NoTag(final long value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64NoTag(final long value);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawBytes(byte[] value, int offset, int length);

    /**
     * Compute the number of bytes that would be needed to encode a varint. {@code
     * value} is treated as unsigned, so it won't be sign-extended if negative.
     */
    public static int computeVarint64Size(final long value) {
        // (640 - 9 * nlz) >>> 6 is the number of 7-bit groups needed, at least one.
        return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * Compute the number of bytes that would be needed to encode a tag.
     */
    public static int computeTagSize(final int fieldNumber) {
        // The low 3 bits hold the wire type, so only the field number's size matters, e.g. field
        // 16 shifts to 128 and needs 2 bytes.
        return computeVarint32Size(fieldNumber << 3);
    }

    /**
     * Compute the size of an embedded message, including the tag, the sequence length varint and
     * the embedded message's size.
     */
    public static int computeMessageSize(final int fieldNumber, final ImmutableBytes value) {
        final int dataSize = value.size();
        // Example: field 1 with 200 bytes takes 1 + 2 + 200 = 203 bytes.
        return computeTagSize(fieldNumber) + computeVarint32Size(dataSize) + dataSize;
    }

    /**
     * Compute the number of bytes that would be needed to encode a {@code sint32} field.
     */
    public static int computeSInt32Size(final int value) {
        // ZigZag encoding; the right-shift must be arithmetic
        return computeVarint32Size((value >> 31) ^ (value << 1));
    }

    /**
     * Compute the number of bytes that would be needed to encode a {@code sint64} field.
     */
    public static int computeSInt64Size(final long value) {
        // ZigZag encoding; the right-shift must be arithmetic
        return computeVarint64Size((value >> 63) ^ (value << 1));
    }

    /**
     * Compute the number of bytes needed to encode a string as its length varint and its UTF-8 bytes.
     */
    public static int computeStringSize(final String value) {
        int length;
        try {
            length = Utf8Codec.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            // For unpaired surrogates the size follows String.getBytes, which replaces them,
            // matching writeStringFallback.
            length = value.getBytes(ProtoCharsets.UTF_8).length;
        }
        // Example: a 130-byte UTF-8 string takes 2 + 130 = 132 bytes.
        return computeVarint32Size(length) + length;
    }

    /**
     * Logs the ill-formed string and writes it as its length followed by its bytes.
     */
    public final void writeStringFallback(String value, UnpairedSurrogateException cause)
            throws IOExceptionBase {
        logger.log(
                Level.WARNING,
                "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!",
                cause);
        // The replaced encoding is what gets written, so the text read back differs from the
        // input.
        final byte[] bytes = value.getBytes(ProtoCharsets.UTF_8);
        try {
            final int length = bytes.length;
            writeUInt32NoTag(length);
            writeRawBytes(bytes, 0, length);
        } catch (final IndexOutOfBoundsException e) {
            // An out-of-range write is reported as an IOExceptionBase instead of escaping
            // unchecked.
            throw new IOExceptionBase(e);
        }
    }
}
