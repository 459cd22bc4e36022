package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

/**
 * Writer that appends everything straight into the given StringBuilder; close and flush do
 * nothing.
 */
public final class StringBuilderWriter extends Writer {

    public final StringBuilder builder;
    /**
     * Reused across write calls so that char arrays are appended without copying into a new
     * String.
     */
    public final CharArrayCharSequence charBuffer = new CharArrayCharSequence();

    public StringBuilderWriter(final StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Appends the given character sequence to the target StringBuilder.
     */
    @Override
    public final Writer append(final CharSequence charSequence) throws IOException {
        builder.append(charSequence);
        return this;
    }

    /**
     * Appends the characters from start to end of the given sequence to the target StringBuilder.
     */
    @Override
    public final Writer append(final CharSequence charSequence, final int start, final int end) throws IOException {
        builder.append(charSequence, start, end);
        return this;
    }

    /**
     * No-op.
     */
    @Override
    public final void close() {
    }

    /**
     * No-op.
     */
    @Override
    public final void flush() {
    }

    /**
     * Appends the given character to the target StringBuilder.
     * @param i the character to write
     */
    @Override
    public final void write(final int i) throws IOException {
        this.builder.append((char) i);
    }

    /**
     * Wraps the array in the reusable character sequence and appends the given range to the target StringBuilder.
     */
    @Override
    public final void write(final char[] charArray, final int off, final int len) throws IOException {
        this.charBuffer.chars = charArray;
        // The cached string is cleared because it belongs to the previously wrapped array.
        this.charBuffer.cachedString = null;
        // StringBuilder.append takes start and end, so the end is off + len.
        builder.append(this.charBuffer, off, len + off);
    }

    /**
     * Appends len characters of the string, starting at off, to the target StringBuilder.
     */
    @Override
    public final void write(final String str, final int off, final int len) throws IOException {
        // A null string fails here rather than appending the text "null".
        this.builder.append(Objects.requireNonNull(str), off, len + off);
    }

}
