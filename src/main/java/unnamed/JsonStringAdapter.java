/*
 * Reads a JSON value as a String and writes one back: null gives null, a boolean becomes "true" or
 * "false", and other tokens go through nextString.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class JsonStringAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        if (token != JsonToken.NULL) {
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(jsonReader.nextBoolean());
            }
            return jsonReader.nextString();
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // The value is cast to String, so any other type fails here with a ClassCastException.
        jsonWriter.value((String) obj);
    }
}
