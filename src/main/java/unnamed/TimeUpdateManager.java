package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Hands the system's time broadcasts (minute tick, time set, time zone, date change) on to the
 * registered listeners; one receiver on the application context serves them all while any is
 * registered.
 */
public final class TimeUpdateManager {
    private static final ArrayList<TimeUpdateListener> sListeners = new ArrayList<>();
    private static Context sContext;

    private static final BroadcastReceiver sReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            for (TimeUpdateListener listener : new ArrayList<>(sListeners)) {
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    listener.onTimeTick();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    listener.onDateChange();
                }
                listener.onTimeChange();
            }
        }
    };

    private TimeUpdateManager() {
    }

    public static synchronized void register(Context context, TimeUpdateListener listener) {
        if (sListeners.contains(listener)) {
            return;
        }
        sListeners.add(listener);
        if (sContext == null) {
            sContext = context.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            ContextCompat.registerReceiver(sContext, sReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public static synchronized void unregister(TimeUpdateListener listener) {
        listener.removeSecondUpdate();
        if (sListeners.remove(listener) && sListeners.isEmpty() && sContext != null) {
            sContext.unregisterReceiver(sReceiver);
            sContext = null;
        }
    }
}
