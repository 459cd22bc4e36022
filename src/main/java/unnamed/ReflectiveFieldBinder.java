/*
 * Binds one Java field to a JSON property for Gson writing. It keeps the property name, the field,
 * an optional getter and read and write TypeAdapters. write reads the value through the getter
 * when one exists, otherwise straight from the field, and then emits the name followed by the
 * write adapter's output.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFieldBinder {
    public final Method getter;
    public final Field field;
    public final String fieldName;
    public final boolean serialized;
    public final boolean deserialized;

    public final TypeAdapter readAdapter;
    public final TypeAdapter writeAdapter;
    public final String name;
    /**
     * fieldName is taken from the field, so field must be non-null. name is the JSON property name
     * and may differ from it.
     */
    public ReflectiveFieldBinder(String name, Field field, Method getter, TypeAdapter writeAdapter, TypeAdapter readAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        this.writeAdapter = writeAdapter;
        this.readAdapter = readAdapter;
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter jsonWriter, Object o) throws IllegalAccessException, IOException {
        // The getter reference doubles as the test: null means the field is read directly. An
        // IllegalAccessException from field.get reaches the caller.
        Object value = getter;
        if (value != null) {
            Method method = getter;
            try {
                value = method.invoke(o, null);
            } catch (InvocationTargetException e) {
                final String accessor = ReflectionHelper.getAccessibleObjectDescription(method, false);
                throw new ProcessingException(StringUtils2.concatText("Accessor ", accessor, " threw exception"), e.getCause());
            }
        } else {
            value = field.get(o);
        }
        // A value that is the object itself is not written.
        if (value == o) {
            return;
        }
        jsonWriter.name(this.name);
        final TypeAdapter adapter;
        adapter = this.writeAdapter;
        adapter.write(jsonWriter, value);
    }
}
