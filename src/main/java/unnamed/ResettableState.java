/*
 * Holds two containers chosen by the constructor argument. An argument of 1 creates two
 * EntryLists. Any other value creates two empty CompactMaps and sets timestamp to 0.
 */
package unnamed;

public final class ResettableState {
    public final Object first;
    public final Object second;
    public long timestamp;

    public ResettableState(int i) {
        switch (i) {
            case 1:
                this.first = new EntryList();
                this.second = new EntryList();
                return;
            default:
                this.timestamp = 0;
                this.first = new CompactMap(0);
                this.second = new CompactMap(0);
                return;
        }
    }
}
