/*
 * Overlay panel that shows the memory tracker's summary line in white text on a translucent black
 * background. The constructor binds to the tracker, creating it if needed, and the connection
 * stores the service for later reads. Window attach and detach drive a message loop on the handler
 * that refreshes the text once every tracker update period while the view is attached.
 */
package com.torrovex.launcher.testing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeightWatcher extends LinearLayout {
    private MemoryTracker mTracker;
    private TextView mFigures;

    final Handler mHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            final Handler handler = WeightWatcher.this.mHandler;
            // Message 1 starts the refresh loop, 2 stops it by dropping the pending refresh, and 3
            // is the refresh itself. Example: on attach, 3 runs at once and repeats every 1000 ms;
            // on detach, the next queued 3 is removed and the loop ends.
            switch (msg.what) {
                case 1:
                    handler.sendEmptyMessage(3);
                    break;
                case 2:
                    handler.removeMessages(3);
                    break;
                case 3:
                    // Shows the tracker's latest figures and asks again in a second.
                    if (mTracker != null) {
                        mFigures.setText(mTracker.describe());
                    }
                    handler.sendEmptyMessageDelayed(3, MemoryTracker.UPDATE_RATE);
                    break;
                default:
                    return;
            }
        }
    };

    public WeightWatcher(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                final MemoryTracker.MemoryTrackerInterface mti = (MemoryTracker.MemoryTrackerInterface) service;
                mTracker = mti.getService();
                mFigures.setText(mTracker.describe());
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {

            }
        };
        context.bindService(new Intent(context, MemoryTracker.class), connection,
                Context.BIND_AUTO_CREATE);

        setOrientation(LinearLayout.VERTICAL);
        mFigures = new TextView(context);
        mFigures.setTextColor(0xFFFFFFFF);
        addView(mFigures);
        // An alpha of 0xC0 is 192 of 255, so what lies behind stays partly visible.
        setBackgroundColor(0xC0000000);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.sendEmptyMessage(1);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.sendEmptyMessage(2);
    }
}
