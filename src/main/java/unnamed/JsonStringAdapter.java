package unnamed;

/**
 * Reads a scalar as a String: a boolean becomes "true" or "false", and a null returns null.
 */
public class JsonStringAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReaderWrapper jsonReader) {
        int token = jsonReader.peek();
        // 9 is a null token, 8 a boolean one
        if (token != 9) {
            if (token == 8) {
                return Boolean.toString(jsonReader.nextBoolean());
            }
            return jsonReader.nextString();
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        // obj must be a String or null, or the cast throws.
        jsonWriter.W((String) obj);
    }
}
