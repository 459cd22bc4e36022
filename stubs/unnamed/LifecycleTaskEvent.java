/* Stand-in for an SDK's task event (not served under this name): a kind and two values. */
package unnamed;

public class LifecycleTaskEvent {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleTaskEvent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
