/*
 * RecyclerView adapter that shows one switch row per title and saves each switch's state in the
 * sidebar_pref shared preferences. Row position picks the preference key, every key defaults to
 * true, and each bind attaches a new SidebarSwitchListener that carries that row's key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

public final class SidebarConfigAdapter extends RecyclerView.Adapter {
   /**
    * Applied to each switch when its row is bound, so changing it affects only rows bound
    * afterwards.
    */
   public boolean enabled = true;
   public final ArrayList titles;
   public final SharedPreferences prefs;

   public SidebarConfigAdapter(ArrayList titles, RecyclerView recyclerView) {
      this.titles = titles;
      this.prefs = recyclerView.getContext().getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE);
   }

   @Override
   public final int getItemCount() {
      return this.titles.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      String prefKey;
      // Rows 0 to 3 map to fixed keys, while position 4 and every later row share load_news, so
      // extra titles toggle the same setting.
      if (position == 0) {
         prefKey = "showFavorites";
      } else if (position == 1) {
         prefKey = "showMemoryClean";
      } else if (position == 2) {
         prefKey = "showBatteryManage";
      } else if (position == 3) {
         prefKey = "showStorageManage";
      } else {
         prefKey = "load_news";
      }

      String key = prefKey;
      SidebarConfigViewHolder configHolder = (SidebarConfigViewHolder) holder;
      SwitchCompat toggle = configHolder.switchView;
      toggle.setText((CharSequence) this.titles.get(position));
      // The listener of the row this switch showed before is dropped first, so showing this
      // row's value writes nothing.
      toggle.setOnCheckedChangeListener(null);
      // Keys that were never written read as true, so switches start on.
      toggle.setChecked(this.prefs.getBoolean(key, true));
      toggle.setEnabled(this.enabled);
      toggle.setOnCheckedChangeListener(new SidebarSwitchListener(this, key));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.siderbar_configs_item, parent, false);
      SidebarConfigViewHolder holder = new SidebarConfigViewHolder(v);
      // The whole row, not just the switch, receives clicks through its holder.
      v.setOnClickListener(holder);
      holder.switchView = (SwitchCompat) v.findViewById(R.id.item_sign);
      return holder;
   }
}
