/*
 * Serializes a value into a UTF-8 JSON request body. The TypeAdapter writes through Gson's
 * JsonWriter into an in-memory Buffer, and those bytes become a ByteStringRequestBody tagged
 * application/json; charset=UTF-8.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter adapter;

    static {
        Pattern pattern = MediaType.TYPE_SUBTYPE;
        JSON_MEDIA_TYPE = MediaTypeParser.parse("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter closes and flushes the OutputStreamWriter, so all characters
        // reach the Buffer before its size is read.
        jsonWriter.close();
        ByteString byteString = buffer.readByteString(buffer.size);
        return new ByteStringRequestBody(JSON_MEDIA_TYPE, byteString);
    }
}
