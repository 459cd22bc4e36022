/*
 * A service connection that ignores both connect and disconnect, so a bind made with it never
 * keeps the binder it is given.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {}

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {}
}
