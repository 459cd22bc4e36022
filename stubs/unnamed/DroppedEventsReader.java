/* Stand-in for the data-transport library's reader of the dropped-event table (not served under this name):
 * collects each row per log source into the builder and answers the report. */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class DroppedEventsReader implements Function<Cursor, Object> {
    public final EventStore store;
    public final Map<String, List<MetricsBuilder.Entry>> bySource;
    public final MetricsBuilder builder;

    public DroppedEventsReader(EventStore store, Map bySource, MetricsBuilder builder) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            MetricsBuilder.Entry entry = new MetricsBuilder.Entry(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
            bySource.computeIfAbsent(entry.logSource, key -> new ArrayList<>()).add(entry);
            builder.entries.add(entry);
        }
        return builder.build();
    }
}
