package unnamed;

/**
 * Reads and writes StringBuffer values as JSON strings. Null maps to JSON null in both directions.
 */
public class StringBufferTypeAdapter extends JsonTypeAdapter
{
    @Override
    public final Object read(final JsonReaderWrapper jsonReaderWrapper) {
        // Token 9 is null. The null is consumed so the reader moves past it.
        if (jsonReaderWrapper.peek() == 9) {
            jsonReaderWrapper.nextNull();
            return null;
        }
        return new StringBuffer(jsonReaderWrapper.nextString());
    }
    
    @Override
    public final void write(final JsonWriterWrapper jsonWriterWrapper, final Object o) {
        final StringBuffer sb = (StringBuffer)o;
        String string;
        if (sb == null) {
            string = null;
        }
        else {
            string = sb.toString();
        }
        jsonWriterWrapper.value(string);
    }
}
