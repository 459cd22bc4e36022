/*
 * Writes a value by casting it to String and adding it to the ValueSink context.
 */
package unnamed;

import java.io.IOException;

public final class StringWriteAdapter implements ValueWriter {
    @Override
    public final void write(Object value, Object context) throws IOException {
        String str = (String) value;
        ((ValueSink) context).add(str);
    }
}
