/* Stand-in for the remote config SDK's sync listener (see RemoteConfigSync): StartupTask hands one in; with no
   server nothing reports to it. */
package unnamed;

public final class SyncListener {
    public final int kind;

    public SyncListener(int kind) {
        this.kind = kind;
    }
}
