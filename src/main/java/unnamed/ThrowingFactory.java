package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** A factory that must never be used to create adapters. */
public class ThrowingFactory implements TypeAdapterFactory {

    private ThrowingFactory() {
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    public ThrowingFactory(int i) {
        this();
    }
}
