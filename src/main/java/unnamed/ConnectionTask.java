/*
 * Runs one of two actions on a ChannelHolder: kind 0 bumps its counter, and any other kind
 * registers its pending listener, then dispatches an open-connection notification.
 */
package unnamed;

public final class ConnectionTask implements Runnable {

    public final int kind;
    public final ChannelHolder connection;

    public ConnectionTask(ChannelHolder connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                connection.counter++;
                break;
            default:
                connection.listeners.add(connection.pendingListener);
                // pendingListener joins listeners before the notification is dispatched.
                ListenerAction currentListener = new ListenerAction(this.connection, 1);
                connection.dispatch(new ListenerDispatch(this.connection,currentListener, 1), "fireOpenConnection");
        }
    }
}
