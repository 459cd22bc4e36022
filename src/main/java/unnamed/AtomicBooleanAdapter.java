/*
 * Gson adapter that reads a JSON boolean into a new AtomicBoolean and writes an AtomicBoolean's
 * current value as a JSON boolean.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        // nextBoolean throws if the next token is not a boolean, JSON null included.
        return new AtomicBoolean(in.nextBoolean());
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicBoolean) value).get());
    }
}
