/* Stand-in for the data-transport library's client metrics (not served under this name): dropped-event counts per log source. */
package unnamed;

import java.util.List;

public final class MetricsReport {
    public final String namespace;
    public final List<MetricsBuilder.Entry> entries;

    public MetricsReport(String namespace, List<MetricsBuilder.Entry> entries) {
        this.namespace = namespace;
        this.entries = entries;
    }
}
