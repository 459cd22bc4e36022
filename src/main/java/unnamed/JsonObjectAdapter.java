/*
 * Converts JSON into plain Java values: arrays become ArrayLists, objects become OrderedMaps, and
 * scalars become strings, numbers, booleans or null. read walks nested containers with an explicit
 * stack instead of recursion, so deep nesting does not grow the call stack. readTokenValue handles
 * every non-container token. write hands each non-null value to the adapter that gson returns for
 * its runtime class.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonObjectAdapter extends TypeAdapter {
    public final Gson gson;
    public final int numberStrategy;
    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);

    public JsonObjectAdapter(Gson gson, int numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    @Override
    public final Object read(JsonReaderWrapper jsonReader) {
        int token = jsonReader.peek();
        int kind = MathUtils.tokenIndex(token);
        Object current;
        // At the top level, kinds 0 and 2 open a list or a map; any other token is read as one
        // scalar and returned at once.
        if (kind == 0) {
            jsonReader.beginArray();
            current = new ArrayList<>();
        } else if (kind != 2) {
            current = null;
        } else {
            jsonReader.beginObject();
            current = new OrderedMap(true);
        }
        if (current == null) {
            return readTokenValue(token, jsonReader);
        }
        // Enclosing containers that are still being filled, innermost last.
        ArrayDeque stack = new ArrayDeque<>();
        while (true) {
            if (jsonReader.hasNext()) {
                // Names are read only inside maps; inside lists the name stays null.
                String name = current instanceof Map ? jsonReader.nextName() : null;
                int valueToken = jsonReader.peek();
                int valueKind = MathUtils.tokenIndex(valueToken);
                Object value;
                if (valueKind == 0) {
                    jsonReader.beginArray();
                    value = new ArrayList<>();
                } else if (valueKind != 2) {
                    value = null;
                } else {
                    jsonReader.beginObject();
                    value = new OrderedMap(true);
                }
                boolean isContainer = value != null;
                if (value == null) {
                    value = readTokenValue(valueToken, jsonReader);
                }
                // A child container is added to its parent before it is filled; then the parent is
                // pushed and the child becomes current. For [1,{"a":2}]: 1 goes into the list; the
                // map is added and the list is pushed; "a":2 fills the map; the map ends and the
                // list is popped; the list ends with an empty stack and is returned.
                if (current instanceof List) {
                    ((List) current).add(value);
                } else {
                    ((Map) current).put(name, value);
                }
                if (isContainer) {
                    stack.addLast(current);
                    current = value;
                }
                continue;
            }
            if (current instanceof List) {
                jsonReader.endArray();
            } else {
                jsonReader.endObject();
            }
            if (stack.isEmpty()) {
                return current;
            }
            current = stack.removeLast();
        }
    }

    /**
     * Reads one scalar: kind 5 as a string, 6 as a number per numberStrategy, 7 as a boolean, and
     * 8 as a consumed null. Any other kind is reported through ErrorLogger and, if that returns,
     * yields null.
     */
    public final Serializable readTokenValue(int token, JsonReaderWrapper jsonReader) {
        int kind = MathUtils.tokenIndex(token);
        if (kind == 5) {
            return jsonReader.nextString();
        }
        if (kind == 6) {
            return Interpolator2.readNumber(this.numberStrategy, jsonReader);
        }
        if (kind == 7) {
            return jsonReader.nextBoolean();
        }
        if (kind != 8) {
            ErrorLogger.error("Unexpected token: ".concat(CommonUtils.tokenName(token)));
            return null;
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.w();
        } else {
            Class<?> cls = obj.getClass();
            Gson gson = this.gson;
            TypeAdapter adapter = gson.getAdapter(TypeToken.get(cls));
            // When the lookup yields this adapter type again, delegating would re-enter this
            // method for the same object, so two writer calls are made instead.
            if (adapter instanceof JsonObjectAdapter) {
                jsonWriter.f();
                jsonWriter.n();
            } else {
                adapter.write(jsonWriter, obj);
            }
        }
    }
}
