/*
 * Shows a horizontal, page-snapping list of wallpapers: built-in entries come first, then entries
 * parsed from a config that is fetched in the background and kept in a static list shared by every
 * instance. onCreateView builds the binding and the Adapter, which sizes its items on the first
 * pre-draw pass. When scrolling settles on the last built-in item, the fragment copies the shared
 * items if they are loaded, or registers in the listener set so the fetch callback can push them
 * through onAddMore. Meanwhile a one-second ActionRunnable loop polls wallpaperCopyState to hide
 * the loading indicator.
 */
package com.torrovex.launcher.welcomeguide;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.torrovex.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.parallax.compat.LiveWallpaperDisplayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BackgroundTasks;
import unnamed.GuideWallpaperRefreshRunnable;
import unnamed.GuideWallpaperToastListener;
import unnamed.ListUtils;
import unnamed.TaskCallback;
import unnamed.WallpaperCfgInfo;

public class WallpaperSelectFragment extends Fragment
        implements MoreWallpaperItemReqListener {
    /**
     * One-element array used as a mutable flag shared by all instances; checkProgress reads slot 0
     * to decide whether the loading view can be hidden.
     */
    public static final Boolean[] wallpaperCopyState = { false };
    public static final HashMap<String, WallpaperCfgInfo> wallpaperInfos = new HashMap();

    /**
     * Config entries shared by every fragment instance; writers and the scroll listener
     * synchronize on this list itself, so that lock must be held when adding or reading it from
     * other threads.
     */
    public static final ArrayList<WallpaperCfgInfo> sWallpaperItems = new ArrayList();
    /**
     * Fragments waiting for sWallpaperItems to be filled; the fetch callback iterates it under its
     * own lock and casts each entry to WallpaperSelectFragment, so only fragments should be added.
     */
    private static final HashSet<MoreWallpaperItemReqListener> sListener = new HashSet<MoreWallpaperItemReqListener>();
    WallpaperSelectLayoutBindingImpl binding;
    /**
     * Built-in entries; they occupy adapter positions 0 to size-1, and the config entries follow
     * them.
     */
    private final ArrayList<WallpaperInfo> wallpaperInfoList = new ArrayList<WallpaperInfo>();
    private final ArrayList<WallpaperCfgInfo> wallpaperCfgInfoList = new ArrayList<WallpaperCfgInfo>();
    /**
     * Adapter position of the chosen item across both lists combined; -1 means nothing is selected
     * yet.
     */
    private int selected = -1;
    private LiveWallpaperDisplayView displayView;
    private Adapter adapter;

    /**
     * Loads the shared config entries at most once: if sWallpaperItems already has content it
     * returns at once, so repeated calls never duplicate entries.
     */
    public static void addMoreWallpaperItems(final QuickSettingActivity quickSettingActivity) {
        if (ListUtils.isNotEmpty(sWallpaperItems)) {
            return;
        }
        String wallpaperCfgUrl = "";
        if (TextUtils.isEmpty(wallpaperCfgUrl)) {
            // No bundled config, load it from the server
            wallpaperCfgUrl = "https://config-server.example/wp/guide/parallax.txt";
            // Fetches asynchronously; the callback parses into a private list first and only then
            // appends under the shared lock, so other threads never see a half-parsed batch.
            BackgroundTasks.fetch(wallpaperCfgUrl, new Bundle(), new TaskCallback() {
                @Override
                public final void back(String str) {
                    // An empty or null response leaves the shared list empty, so a later call to
                    // this method will try the fetch again.
                    if (!TextUtils.isEmpty(str)) {
                        ArrayList arrayList = new ArrayList();
                        WallpaperSelectFragment.parseWallpaperCfg(str, arrayList);
                        ArrayList arrayList2 = WallpaperSelectFragment.sWallpaperItems;
                        synchronized (arrayList2) {
                            arrayList2.addAll(arrayList);
                        }
                        // Listeners are notified only after the items are in sWallpaperItems,
                        // because onAddMore copies from that list.
                        synchronized (WallpaperSelectFragment.getListeners()) {
                            Iterator<MoreWallpaperItemReqListener> it = WallpaperSelectFragment.getListeners().iterator();
                            while (it.hasNext()) {
                                ((WallpaperSelectFragment) it.next()).onAddMore();
                            }
                        }
                        Boolean[] boolArr = WallpaperSelectFragment.wallpaperCopyState;
                    }
                }
            });
            return;
        }
        // Path that treats the string itself as config JSON and then notifies waiting fragments
        // the same way the fetch callback does.
        ArrayList arrayList = new ArrayList();
        parseWallpaperCfg(wallpaperCfgUrl, arrayList);
        synchronized (sWallpaperItems) {
            sWallpaperItems.addAll(arrayList);
        }
        HashSet hashSet = sListener;
        synchronized (hashSet) {
            Iterator it = hashSet.iterator();
            while (true) {
                if (it.hasNext()) {
                    ((WallpaperSelectFragment)it.next()).onAddMore();
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Polls once per second while the fragment is attached; each ActionRunnable of kind 1 calls
     * back here, and the loop ends either when the copy flag turns true (loading hidden with GONE)
     * or when the fragment is no longer added.
     */
    private void checkProgress() {
        if (wallpaperCopyState[0]) {
            binding.loading.setVisibility(8);
            return;
        }
        if (isAdded()) {
            binding.loading.postDelayed(new ActionRunnable(1, this),
                    1000);
        }
    }

    /**
     * Parses a JSON array of objects into list; name, url and preview are required, the other
     * fields fall back to 0 or the empty string, and only entries whose cfg_version (default 1) is
     * 3 or lower are added.
     */
    public static void parseWallpaperCfg(String str, final ArrayList<WallpaperCfgInfo> list) {
        try {
            JSONArray jSONArray = new JSONArray(str);
            String[] strArr = null;
            String[] strArr2 = null;
            // Any JSON error, such as a missing name, url or preview, ends the loop through the
            // empty catch below; entries already added to the caller's list stay there.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                WallpaperCfgInfo info = new WallpaperCfgInfo();
                info.name = string;
                String string2 = jSONObject.getString("url");
                String string3 = jSONObject.getString("preview");
                int optInt = jSONObject.optInt("version", 0);
                long optLong = jSONObject.optLong("size", 0);
                int optInt2 = jSONObject.optInt("downloads", 0);
                int optInt3 = jSONObject.optInt("upvote", 0);
                int optInt4 = jSONObject.optInt("type", 0);
                String optString = jSONObject.optString("category", "");
                String optString2 = jSONObject.optString("category_cn", "");
                String optString3 = jSONObject.optString("hd_wallpaper", "");
                long optLong2 = jSONObject.optLong("hd_wallpaper_size", 0);
                // prime ends up true only when the JSON field "prime" equals 1; any other value or
                // a missing field gives false.
                boolean prime = true;
                boolean primeFlag = jSONObject.optInt("prime", 0) == 1;
                if (jSONObject.optInt("cfg_version", 1) <= 3) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("tab");
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        strArr = new String[optJSONArray.length()];
                        for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                            strArr[i2] = optJSONArray.getString(i2);
                        }
                    }
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("tab_cn");
                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                        strArr2 = new String[optJSONArray2.length()];
                        for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                            strArr2[i3] = optJSONArray2.getString(i3);
                        }
                    }
                    info.url = string2;
                    info.preview = string3;
                    info.version = optInt;
                    info.size = optLong;
                    info.downloads = optInt2;
                    info.upvote = optInt3;
                    info.tabs = strArr;
                    info.tabsCn = strArr2;
                    info.type = optInt4;
                    info.category = optString;
                    info.categoryCn = optString2;
                    info.hdWallpaper = optString3;
                    info.hdWallpaperSize = optLong2;
                    if (!primeFlag) {
                        prime = false;
                    }
                    info.prime = prime;
                    list.add(info);
                    // Stops once the list holds more than four entries: starting from an empty
                    // list, at most five entries are kept and the rest of the array is ignored.
                    if (list.size() > 4) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Notifies a range starting at the last built-in position, with a count equal to the config
     * list size; for example 1 built-in and 4 config entries marks positions 0 to 3.
     */
    public static void notifyAdapterRangeChanged(WallpaperSelectFragment wallpaperSelectFragment) {
        Adapter adapter = wallpaperSelectFragment.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(wallpaperSelectFragment.wallpaperInfoList.size() - 1, wallpaperSelectFragment.wallpaperCfgInfoList.size());
        }
    }

    /**
     * Maps the combined position back to an entry: with 1 built-in and 3 config entries, selected
     * 0 returns the built-in entry, selected 2 returns config entry 1, and selected 4 or -1
     * returns null.
     */
    public final Object getWallpaperSelected() {
        if (selected < 0 || selected >= wallpaperInfoList.size() + wallpaperCfgInfoList.size()) {
            return null;
        }
        if (selected < wallpaperInfoList.size()) {
            return wallpaperInfoList.get(selected);
        }
        if (selected - wallpaperInfoList.size() < wallpaperCfgInfoList.size()) {
            return wallpaperCfgInfoList.get(selected - wallpaperInfoList.size());
        }
        return null;
    }

    /**
     * Appends every shared item to this fragment's list, holding its lock, then posts
     * GuideWallpaperRefreshRunnable to the UI thread; when the fragment is detached the items are
     * still copied but nothing is posted.
     */
    public final void onAddMore() {
        synchronized (wallpaperCfgInfoList) {
            wallpaperCfgInfoList.addAll(sWallpaperItems);
            if(getActivity() != null) {
                getActivity().runOnUiThread(new GuideWallpaperRefreshRunnable(this));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (WallpaperSelectLayoutBindingImpl) DataBindingUtil.inflate(layoutInflater, R.layout.wallpaper_select_layout, viewGroup, false);
        // Cleared on every view creation so recreating the view does not stack duplicate built-in
        // entries.
        wallpaperInfoList.clear();
        if (Utilities.IS_PARALLAX_LAUNCHER){
            wallpaperInfoList.add(new WallpaperInfo());
        }
        // The Adapter constructor installs the layout manager and attaches itself to the
        // RecyclerView, so it must be created after the binding exists.
        adapter = new Adapter(this, binding.selectRv);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.selectRv);
        // Loads more items lazily: it acts only when scrolling stops with the snapped view on the
        // last built-in item and no config entries copied yet, which keeps a second copy from
        // being appended.
        binding.selectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                if (i == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    // Load the extra wallpapers once the last built-in item is reached
                    if (view != null && recyclerView.getChildAdapterPosition(view) == wallpaperInfoList.size() - 1 && wallpaperCfgInfoList.size() == 0) {
                        // Holding the shared list's lock while checking and registering means the
                        // fetch callback cannot add items between the emptiness check and the
                        // registration, so this fragment is either filled now or notified later.
                        synchronized (sWallpaperItems) {
                            if (ListUtils.isNotEmpty(sWallpaperItems)) {
                                onAddMore();
                            } else {
                                synchronized (getListeners()) {
                                    getListeners().add(WallpaperSelectFragment.this);
                                }
                            }
                        }
                    }
                }
            }
        });
        FragmentActivity activity = getActivity();
        // The hosting activity must implement View.OnClickListener; otherwise this cast throws
        // ClassCastException.
        View.OnClickListener onClickListener = (View.OnClickListener)activity;
        binding.themeSelectGoto.setOnClickListener(onClickListener);
        binding.styleToast.setOnClickListener(new GuideWallpaperToastListener(this));
        // Starts the one-second loading poll as soon as the view is built.
        checkProgress();
        return binding.getRoot();
    }

    /**
     * Once a display view is set, item clicks also update the activity's text colors.
     */
    public final void setPreviewView(LiveWallpaperDisplayView liveWallpaperDisplayView) {
        this.displayView = liveWallpaperDisplayView;
    }

    /**
     * Placeholder for a built-in entry; it has no fields, so every built-in position binds the
     * same preview image and title.
     */
    static final class WallpaperInfo {
    }

    static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Assigned by onCreateViewHolder right after construction and not by the constructor, so a
         * Holder built elsewhere has a null binding.
         */
        WallpaperSelectItemLayoutBindingImpl itemBinding;

        public Holder(View view) {
            super(view);
        }
    }

    final class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * A 32dp strip in pixels, from the system display density; it is added to each item's
         * height and subtracted from its background height.
         */
        final int checkboxHeight = (int) (Resources.getSystem().getDisplayMetrics().density * 32.0f);
        final WallpaperSelectFragment fragment;
        /**
         * Both sizes stay 0 until the first pre-draw pass computes them, so any item bound before
         * then gets a zero size.
         */
        int itemHeight = 0;
        int itemWidth = 0;
        int leftGap = 0;

        public Adapter(final WallpaperSelectFragment fragment, final RecyclerView recyclerView) {
            this.fragment = fragment;
            FragmentActivity activity = fragment.getActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(this);
            // Runs once, before the first draw, because the RecyclerView's measured size is only
            // known then.
            recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public final boolean onPreDraw()
                {
                    int width = recyclerView.getWidth();
                    int height = recyclerView.getHeight();
                    int initialWidth = (int) (width * 0.66f);
                    itemWidth = initialWidth;
                    // Worked example: a 1000x1600 list at density 2 gives checkboxHeight 64, width
                    // 660 and height (int)(660*2.166+64)=1493, which fits, so top is
                    // (1600-1493)/2=53.
                    itemHeight = (int) (((float) initialWidth) * 2.166f + checkboxHeight);
                    // Shrink the items until they fit into the list height
                    while (itemHeight > height) {
                        itemWidth -= 10;
                        itemHeight = (int) (((float) itemWidth) * 2.166f + checkboxHeight);
                    }
                    // Vertical offset that centers each item; captured as final for the decoration
                    // below.
                    final int top = (height - itemHeight) / 2;
                    leftGap = (int) (Resources.getSystem().getDisplayMetrics().density *16.0f);
                    // Spacing rule: the first item gets a full 16dp gap on the left, the last item
                    // gets it on the right, and all gaps between items are a quarter of it; at
                    // density 2 that is 32 pixels outside and 8 between.
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public final void getItemOffsets(Rect rect, View view,RecyclerView recyclerView,RecyclerView.State state) {
                            super.getItemOffsets(rect, view, recyclerView, state);
                            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                            rect.top = top;
                            if (childAdapterPosition == 0) {
                                int gap = leftGap;
                                rect.left = gap;
                                rect.right = gap / 4;
                                return;
                            }
                            int size = WallpaperSelectFragment.getWallpaperInfoList(fragment).size();
                            if (childAdapterPosition == (size + WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).size()) - 1) {
                                rect.left = leftGap / 4;
                                rect.right = leftGap;
                                return;
                            }
                            int quarterGap = leftGap / 4;
                            rect.left = quarterGap;
                            rect.right = quarterGap;
                        }
                    });
                    // Rebinds every item so onBindViewHolder applies the new width and height.
                    notifyDataSetChanged();
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Listener removed so the sizing and decoration run only once; returning false
                    // skips this frame, and the next one draws the rebound items.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Count is built-in entries plus copied config entries, matching the combined index
            // used by selected.
            int i = fragment.wallpaperInfoList.size();
            return WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).size() + i;
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int i) {
            String str = "";
            View itemView = holder.itemView;
            WallpaperSelectItemLayoutBindingImpl itemBinding = holder.itemBinding;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
            }
            View themeSelectBg = itemBinding.themeSelectBg;
            TextView themeCheckTv = itemBinding.themeCheckTv;
            ShapeableImageView themeIv = itemBinding.themeIv;
            ViewGroup.LayoutParams layoutParams2 = themeSelectBg.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.width = itemWidth;
                layoutParams2.height = itemHeight - checkboxHeight;
            }
            // Positions below the built-in count show the fixed bundled preview and title; the
            // next positions map to config entries, shifted by the built-in count.
            if (WallpaperSelectFragment.getWallpaperInfoList(fragment).size() > i) {
                ((WallpaperInfo)WallpaperSelectFragment.getWallpaperInfoList(fragment).get(i)).getClass();
                themeIv.setImageResource(R.drawable.wallpaper_preview_aurora_light);
                themeCheckTv.setText(R.string.android_wallpaper_preview_name_1);
                str = "Aurora light";
            } else if (WallpaperSelectFragment.getWallpaperInfoList(fragment).size() + WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).size() > i) {
                WallpaperCfgInfo themeInfo = (WallpaperCfgInfo) WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).get(i - WallpaperSelectFragment.getWallpaperInfoList(fragment).size());
                FragmentActivity activity = fragment.getActivity();
                str = themeInfo.name;
                // The preview comes from the entry's preview URL through Glide, bound to the
                // activity's lifecycle.
                Glide.with(activity).load(themeInfo.preview).centerCrop().into(themeIv);
                themeCheckTv.setText(str);
            }
            // All four views share one selected state, so the selector drawables on each must
            // agree with the selected field.
            itemBinding.themeSelectBg.setSelected(i == WallpaperSelectFragment.getSelected(fragment));
            themeIv.setSelected(i == WallpaperSelectFragment.getSelected(fragment));
            itemBinding.themeCheckIv.setSelected(i == WallpaperSelectFragment.getSelected(fragment));
            themeCheckTv.setSelected(i == WallpaperSelectFragment.getSelected(fragment));
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WallpaperSelectItemLayoutBindingImpl itemBinding = holder.itemBinding;
                    // A click on the item that is already selected does nothing.
                    if (holder.getAbsoluteAdapterPosition() != WallpaperSelectFragment.getSelected(fragment)) {
                        Holder previousHolder = null;
                        if (WallpaperSelectFragment.getSelected(fragment) >= 0) {
                            // The old item is found only while it is on screen; if it has been
                            // recycled, notifyItemChanged below rebinds it later as unselected.
                            previousHolder = (Holder)fragment.binding.selectRv.findViewHolderForAdapterPosition(WallpaperSelectFragment.getSelected(fragment));
                        }
                        if (previousHolder != null) {
                            WallpaperSelectItemLayoutBindingImpl itemBinding2 = previousHolder.itemBinding;
                            itemBinding2.themeSelectBg.setSelected(false);
                            itemBinding2.themeIv.setSelected(false);
                            itemBinding2.themeCheckIv.setSelected(false);
                            itemBinding2.themeCheckTv.setSelected(false);
                        } else {
                            notifyItemChanged(WallpaperSelectFragment.getSelected(fragment));
                        }
                        itemBinding.themeIv.setSelected(true);
                        itemBinding.themeSelectBg.setSelected(true);
                        itemBinding.themeCheckIv.setSelected(true);
                        itemBinding.themeCheckTv.setSelected(true);
                        // Stored from the holder's absolute position at click time, not from the
                        // bind-time index, so the value stays correct after items are inserted.
                        WallpaperSelectFragment.setSelected(fragment, holder.getAbsoluteAdapterPosition());
                        if (WallpaperSelectFragment.getDisplayView(fragment) != null) {
                            // Position 3 switches the guide text and tint to black and passes
                            // false to the activity; any other position switches them to white and
                            // passes true.
                            if (fragment.getActivity() instanceof QuickSettingActivity) {
                                if (i == 3) {
                                    fragment.binding.chooseStyle.setTextColor(Color.BLACK);
                                    fragment.binding.styleToast.setColorFilter(Color.BLACK);
                                    ((QuickSettingActivity)fragment.getActivity()).updateTextViewColor(false);
                                } else {
                                    ((QuickSettingActivity)fragment.getActivity()).updateTextViewColor(true);
                                    fragment.binding.chooseStyle.setTextColor(Color.WHITE);
                                    fragment.binding.styleToast.setColorFilter(Color.WHITE);
                                }
                            }
                            LiveWallpaperDisplayView displayView = WallpaperSelectFragment.getDisplayView(fragment);
                            displayView.getClass();
                        }
                    }
                }
            });
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Each item view is inflated through data binding, and the holder keeps that binding
            // so the bind step can reach the child views without lookups.
            WallpaperSelectItemLayoutBindingImpl binding = (WallpaperSelectItemLayoutBindingImpl) DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.wallpaper_select_item_layout, viewGroup, false);
            Holder holder = new Holder(binding.getRoot());
            holder.itemBinding = binding;
            return holder;
        }
    }

    /**
     * Returns the live set itself, so callers must synchronize on it while iterating or changing
     * it, as the scroll listener and fetch callback do.
     */
    public static HashSet getListeners(){
        return sListener;
    }

    /**
     * Static accessors let the Adapter, its listeners and the fetch callback reach private state
     * without holding a direct field reference.
     */
    public static LiveWallpaperDisplayView getDisplayView(WallpaperSelectFragment wallpaperSelectFragment) {
        return wallpaperSelectFragment.displayView;
    }

    public static int getSelected(WallpaperSelectFragment wallpaperSelectFragment) {
        return wallpaperSelectFragment.selected;
    }

    public static ArrayList getWallpaperCfgInfoList(WallpaperSelectFragment wallpaperSelectFragment) {
        return wallpaperSelectFragment.wallpaperCfgInfoList;
    }

    public static ArrayList getWallpaperInfoList(WallpaperSelectFragment wallpaperSelectFragment) {
        return wallpaperSelectFragment.wallpaperInfoList;
    }

    /**
     * Changes only the stored index; callers must refresh the affected items themselves, as the
     * click handler does.
     */
    public static void setSelected(WallpaperSelectFragment wallpaperSelectFragment, int i) {
        wallpaperSelectFragment.selected = i;
    }

    /**
     * Entry point used by ActionRunnable to re-enter the private poll method.
     */
    public static void checkProgressOf(WallpaperSelectFragment wallpaperSelectFragment) {
        wallpaperSelectFragment.checkProgress();
    }

    /** Kind 1: polls the wallpaper copy again (checkProgress). */
    static final class ActionRunnable implements Runnable {
        /**
         * Chooses the action in run; only kind 1 does anything, and it expects target to be a
         * WallpaperSelectFragment.
         */
        final int kind;
        final Object target;

        ActionRunnable(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public void run() {
            // Any other kind makes run return without effect.
            if (kind == 1) {
                checkProgressOf((WallpaperSelectFragment) target);
            }
        }
    }
}
