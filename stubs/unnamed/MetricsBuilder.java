/* Stand-in for the data-transport library's client-metrics builder (not served under this name). */
package unnamed;

import java.util.List;

public final class MetricsBuilder {
    /** One log source's dropped events for one reason. */
    public static final class Entry {
        public final String logSource;
        public final int reason;
        public final long count;

        public Entry(String logSource, int reason, long count) {
            this.logSource = logSource;
            this.reason = reason;
            this.count = count;
        }
    }

    public final int kind;
    public final boolean sealed;
    public Object window;
    public List<Entry> entries;
    public Object totals;
    public String namespace;

    public MetricsBuilder(int kind, boolean sealed) {
        this.kind = kind;
        this.sealed = sealed;
    }

    /**
     * Only namespace and entries reach the report; window, totals, kind and sealed set on the
     * builder are dropped.
     */
    public MetricsReport build() {
        return new MetricsReport(namespace, entries);
    }
}
