/*
 * Settings screen for the sidebar. A switch stores the global enable preference in the default
 * SharedPreferences, and a list shows the four card rows through SidebarConfigAdapter, whose
 * enabled flag follows the switch. Leaving by back or by the toolbar home button sends
 * "action_update_sidebar", limited to this app's package, which the sidebar container's receiver
 * uses to rebuild its cards.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import unnamed.DeviceFlags;
import unnamed.SidebarConfigAdapter;

public class SiderBarConfigActivity extends ToolbarActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final SiderBarConfigActivity self = this;
    public SidebarConfigAdapter configAdapter;
    public RecyclerView configRecyclerView;
    public final ArrayList configItems = new ArrayList();
    public boolean sidebarEnabled;

    @Override
    public final int getToolbarBackgroundColor() {
        return 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setAction("action_update_sidebar");
        // Setting the package lets the broadcast reach the container's receiver, which is
        // registered as not exported.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siderbar_config);

        DeviceFlags.applyToView(getWindow().getDecorView(), true);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self);
        // When the preference was never written, the default comes from a boolean resource.
        sidebarEnabled = prefs.getBoolean("pref_desktop_enable_side_bar",
                self.getResources().getBoolean(R.bool.pref_desktop_enable_side_bar_default));

        configRecyclerView = (RecyclerView) findViewById(R.id.siderbar_recyclerview);
        configRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        configRecyclerView.setItemAnimator(new DefaultItemAnimator());

        SwitchCompat switchCompat = findViewById(R.id.sidebar_switch);
        switchCompat.setChecked(sidebarEnabled);
        // The main switch turns the whole sidebar on or off; the card rows follow it.
        switchCompat.setOnCheckedChangeListener((button, checked) -> {
            sidebarEnabled = checked;
            // apply writes in the background; the adapter is refreshed at once so the rows show
            // the new enabled state.
            PreferenceManager.getDefaultSharedPreferences(self).edit().putBoolean("pref_desktop_enable_side_bar", checked).apply();
            configAdapter.enabled = checked;
            configAdapter.notifyDataSetChanged();
        });

        ArrayList items = configItems;
        // The rows appear in this order: favorites, memory, battery, storage.
        items.add(self.getResources().getString(R.string.favorites_app_text));
        items.add(self.getResources().getString(R.string.memory_card_text));
        items.add(self.getResources().getString(R.string.battery_card_text));
        items.add(self.getResources().getString(R.string.storage_card_text));

        SidebarConfigAdapter adapter = new SidebarConfigAdapter(items, configRecyclerView);
        // The enabled flag is set before the adapter is attached, so the first layout already
        // shows the switch state.
        adapter.enabled = sidebarEnabled;
        adapter.notifyDataSetChanged();
        configAdapter = adapter;
        configRecyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed, so it also sends the sidebar update
        // broadcast.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbarTitle$1();
    }
}
