/* Stand-in for the data-transport library's transport context (not served under this name): a backend and a priority. */
package unnamed;

public final class TransportTarget {
    public final String backendName;
    public final int priority;

    public TransportTarget(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
