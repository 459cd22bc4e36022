/*
 * Counts active users on a shared owner: start adds one to activeCount and release takes one away.
 * Calls must come in pairs for the count to return to its earlier value.
 */
package unnamed;

public final class CounterCallback implements Startable {
    public final CounterOwner owner;

    public CounterCallback(CounterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void release() {
        CounterOwner owner = this.owner;
        owner.activeCount--;
    }

    @Override
    public final void start() {
        CounterOwner owner = this.owner;
        owner.activeCount++;
    }
}
