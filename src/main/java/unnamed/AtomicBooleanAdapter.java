package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReaderWrapper in) {
        return new AtomicBoolean(in.readBoolean());
    }

    @Override
    public final void write(JsonWriterWrapper out, Object value) {
        out.writeBoolean(((AtomicBoolean) value).get());
    }
}
