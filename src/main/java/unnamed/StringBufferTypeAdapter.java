/*
 * Gson type adapter that writes a StringBuffer as a JSON string and reads it back.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class StringBufferTypeAdapter extends TypeAdapter
{
    @Override
    public final Object read(final JsonReader jsonReaderWrapper) throws IOException {
        // The null is consumed so the reader moves past it.
        if (jsonReaderWrapper.peek() == JsonToken.NULL) {
            jsonReaderWrapper.nextNull();
            return null;
        }
        // nextString also accepts a JSON number and returns its text; any other token makes Gson
        // throw.
        return new StringBuffer(jsonReaderWrapper.nextString());
    }
    
    @Override
    public final void write(final JsonWriter jsonWriterWrapper, final Object o) throws IOException {
        final StringBuffer sb = (StringBuffer)o;
        String string;
        // A null buffer is written as JSON null, which matches what read returns for a null token.
        if (sb == null) {
            string = null;
        }
        else {
            string = sb.toString();
        }
        jsonWriterWrapper.value(string);
    }
}
