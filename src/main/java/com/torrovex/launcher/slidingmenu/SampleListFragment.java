/*
 * Hosts a sidebar view inside a fragment and refreshes or pauses its cards as a sliding menu opens
 * and closes. onCreate keeps the host activity, which onCreateView uses to build the
 * SidebarContainerView and the other callbacks use for resources and receiver cleanup. On opening,
 * the first full sidebar load is deferred by 300 ms, then the memory, battery, storage and
 * storage-memory cards are refreshed. On closing, the list scrolls back to the top and the memory
 * and storage-memory background tasks are cancelled. onDestroy unregisters the sidebar's broadcast
 * receiver if it has one.
 */
package com.torrovex.launcher.slidingmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.SidebarContainerView;
import com.welrovan.sidebar.view.BatteryManageView;
import com.welrovan.sidebar.view.CleanupToolView;
import com.welrovan.sidebar.view.StorageManageView;
import com.welrovan.sidebar.view.StorageMemoryView;

import unnamed.BatteryCardHolder;
import unnamed.CleanupToolHolder;
import unnamed.MemoryCleanupTask;
import unnamed.StorageCardHolder;

public class SampleListFragment extends Fragment {

    /**
     * Set in onCreate, so it is null until the fragment lifecycle has reached that step.
     */
    private FragmentActivity mContext;
    /**
     * Null until onCreateView runs, which is why every menu and destroy callback checks it first.
     */
    public SidebarContainerView sidebarView;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        int orientation = mContext.getResources().getConfiguration().orientation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mContext = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        sidebarView = new SidebarContainerView(mContext, null);
        return sidebarView.getView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without a sidebar view there is no receiver to release.
        if (sidebarView == null) return;
        Context ctx = mContext;
        BroadcastReceiver receiver = sidebarView.sidebarReceiver;
        if (receiver != null) {
            ctx.unregisterReceiver(receiver);
        }
    }

    public final void onSlidMenuClosed() {
        if (sidebarView == null) return;
        View cont = sidebarView.listContainer;
        // Cards are reset only once the list exists. Its direct parent must be a ScrollView, and
        // scrolling to 0,0 makes the next opening start at the top.
        if (cont == null) return;
        ((ScrollView) cont.getParent()).scrollTo(0, 0);
        CleanupToolHolder memoryCard = sidebarView.memoryCleanCard;
        if (memoryCard != null) {
            CleanupToolView view = memoryCard.cleanupView;
            if (view != null) {
                AsyncTask task = view.ramInfo;
                if (task != null) {
                    // Interrupts the running memory task. Clearing the field lets onSlidMenuOpened
                    // store a fresh task on the next open.
                    task.cancel(true);
                    view.ramInfo = null;
                }
            }
        }
        BatteryCardHolder batteryCard = sidebarView.batteryCard;
        if (batteryCard != null) {
            BatteryManageView view = batteryCard.batteryView;
            if (view != null) {

            }
        }
        StorageCardHolder storageCard = sidebarView.storageCard;
        if (storageCard != null) {
            StorageManageView view = storageCard.storageView;
            if (view != null) {

            }
        }
        StorageMemoryView storageView = sidebarView.storageMemoryView;
        if (storageView != null) {
            AsyncTask task = storageView.loadTask;
            if (task != null) {
                // Cancelled and cleared for the same reason as the memory task above.
                task.cancel(true);
                storageView.loadTask = null;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Nothing is saved.
    }

    public final void onSlidMenuOpened() {
        if (sidebarView == null) return;
        // Set straight away, not inside the delayed runnable, so opening again within the 300 ms
        // cannot schedule a second reload.
        if (!sidebarView.initialized) {
            // The runnable works on the sidebar that existed when it was scheduled.
            final SidebarContainerView sidebar = sidebarView;
            sidebarView.rootView.postDelayed(() -> {
                sidebar.reloadSidebar();
                View loading = sidebar.loadingView;
                if (loading != null) {
                    ((ViewGroup) loading.getParent()).removeView(loading);
                    sidebar.loadingView = null;
                }
            }, 300);
            sidebarView.initialized = true;
        }
        // Until the list container exists, for example while the first deferred reload is still
        // pending, no card is refreshed.
        if (sidebarView.listContainer == null) return;
        CleanupToolHolder memoryCard = sidebarView.memoryCleanCard;
        if (memoryCard != null) {
            CleanupToolView view = memoryCard.cleanupView;
            if (view != null) {
                (view.ramInfo = new MemoryCleanupTask(view)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
            }
        }
        BatteryCardHolder batteryCard = sidebarView.batteryCard;
        if (batteryCard != null) {
            BatteryManageView view = batteryCard.batteryView;
            if (view != null) {
                // Sticky broadcast: a null receiver only reads the current battery state
                Intent intent = ContextCompat.registerReceiver(view.context, null,
                        new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
                // The previous percentage decides whether the text changes and is handed to
                // updateBatteryLevel.
                int oldPercent = view.batteryLevel;
                if (intent != null && intent.getExtras() != null) {
                    BaseBundle extras = intent.getExtras();
                    view.batteryState = extras.getInt("level");
                    int scale = extras.getInt("scale");
                    // Integer percentage, for example level 45 and scale 50 give 45*100/50 = 90.
                    // The text is only rewritten when this differs from the old value.
                    if ((view.batteryLevel = view.batteryState * 100 / scale) != oldPercent) {
                        // The second format argument supplies a literal percent sign next to the
                        // number.
                        view.availedPowerText.setText(Html.fromHtml(String.format(view.context.getResources()
                                .getString(R.string.remain_power_card2), Integer.valueOf(view.batteryLevel), "%")));
                        view.updateBatteryLevel(oldPercent);
                    }
                } else {
                    // With no battery extras, the card falls back to 100 and a generic label.
                    view.batteryState = 100;
                    view.batteryLevel = 100;
                    view.availedPowerText.setText(view.context.getResources().getString(R.string.battery_manage));
                    view.updateBatteryLevel(oldPercent);
                }
            }
        }
        StorageCardHolder storageCard = sidebarView.storageCard;
        if (storageCard != null) {
            StorageManageView view = storageCard.storageView;
            if (view != null) {
                // Free bytes on the data partition, turned into a human-readable size.
                String remain = Formatter.formatFileSize(mContext,
                        view.getAvailableSize(Environment.getDataDirectory().getAbsolutePath()));
                // Formatted strings are compared, so "1.2 GB" read twice causes no text or ring
                // update.
                if (!TextUtils.equals(remain, view.remainSize)) {
                    view.remainView.setText(Html.fromHtml(String.format(view.context.getResources()
                            .getString(R.string.remain_storage_card2), remain)));
                    view.remainSize = remain;
                    // Used fraction mapped to degrees, for example used 30 and total 120 give
                    // 0.25*360 = 90.
                    int angle = (int) ((float) view.usedSize / view.totalSize * 360.0F);
                    view.progressView.setAngle(angle);
                }
            }
        }
        StorageMemoryView storageView = sidebarView.storageMemoryView;
        if (storageView != null) {
            storageView.refresh();
        }
    }
}
