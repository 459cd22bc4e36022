/*
 * Edits the list of widgets held inside one flip widget on the launcher workspace, using a
 * bottom-sheet dialog. Each stored widget appears as a row with a live preview, and the user can
 * add, delete, drag to reorder, or open a colour editor for the custom clock widget. appWidgetIds
 * and customWidgetCNs are parallel lists. They are loaded by FlipWidgetView.getFlipWidget in the
 * full constructor and written back with saveFlipWidget after every change. bindWidgetData and
 * configFlipWidgetViews rebuild mWidgetItemList and views from those lists, and all four are
 * indexed by row position. Adding a widget goes through WidgetSelectHandler, and
 * ActivityResultHandler finishes adds that needed the system bind permission screen.
 */
package com.torrovex.launcher.flip;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatViewInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.oreo.R;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHost;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.PendingAddItemInfo;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.compat.AppWidgetManagerCompat;
import com.torrovex.launcher.databinding.FlipWidgetConfigItemBinding;
import com.torrovex.launcher.databinding.FlipWidgetConfigLayoutBinding;
import com.torrovex.launcher.databinding.FlipWidgetItemEditLayoutBinding;
import com.torrovex.launcher.model.PackageItemInfo;
import com.torrovex.launcher.model.WidgetItem;
import com.torrovex.launcher.model.WidgetsModel;
import com.torrovex.launcher.widget.PendingAddWidgetInfo;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.SamsungClockView;
import com.torrovex.launcher.widget.custom.SamsungClockWidget;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import unnamed.DeviceFlags;
import unnamed.ListUtils;
import unnamed.LongClickConsumer;
import unnamed.ThreadUtils;

@Keep
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "FlipWidgetConfig";

    /**
     * Becomes true once a row's edit button opens the clock colour dialog, and is never reset in
     * this class.
     */
    public boolean hadChangeWidgetColor;

    /**
     * Key under which the widget list is loaded and saved. configFlipWidgetViews builds no
     * previews when it is zero or negative, and the no-argument constructor leaves it at zero.
     */
    private int flipWidgetId = 0;

    /**
     * Runs parallel to appWidgetIds. A null entry marks a widget bound to a provider through the
     * host, and a non-null entry names the provider of a custom widget drawn by the launcher
     * itself.
     */
    private final ArrayList<ComponentName> customWidgetCNs = new ArrayList<>();

    /**
     * Host ids of the contained widgets. New entries are inserted at index 0, so the newest widget
     * comes first.
     */
    private final ArrayList<Integer> appWidgetIds = new ArrayList<>();

    /**
     * Previews built by configFlipWidgetViews. Ids that yield no view add nothing, so this list
     * can be shorter than the row list, and onBindViewHolder checks its size before reading it.
     */
    private final ArrayList<View> views = new ArrayList<>();

    /**
     * Adapter rows, filled by bindWidgetData in the order of appWidgetIds.
     */
    private final ArrayList<WidgetItem> mWidgetItemList = new ArrayList<>();

    /**
     * Records the model package that each row's item was found under. It is cleared and refilled
     * together with the row list.
     */
    private final HashMap<WidgetItem, PackageItemInfo> mWidgetItemPackItemMap = new HashMap<>();

    private FlipWidgetConfigLayoutBinding binding;

    private final FlipWidgetAdapter flipWidgetAdapter = new FlipWidgetAdapter(this);
    /**
     * onDestroy deletes this id from the host only when it is positive, so the starting value of
     * -10 is never deleted.
     */
    private int tempAppWidgetId = -10;
    /**
     * Passed to the widget picker container in onCreateView, so a pick in that container reaches
     * WidgetSelectHandler.onSelect.
     */
    private final FlipWidgetSelectListener selectListener = new WidgetSelectHandler(this);
    private WidgetsModel widgetsModel;
    private Launcher launcher;
    private Context context;
    /**
     * Set only by the full constructor. onDestroy checks it for null before use.
     */
    LauncherAppWidgetHost appWidgetHost;
    /**
     * Registered in onCreate. Launched only when the system refuses to bind a picked widget
     * without asking the user.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Current size of the flip widget in cells. A picked widget with a larger span first needs the
     * flip widget to grow.
     */
    private final int spanX;
    private final int spanY;
    /**
     * Size of the preview box in each row. Row margins are subtracted from it before a preview is
     * sized.
     */
    private final int widgetPreviewWidth;
    private final int widgetPreviewHeight;
    /**
     * onDestroy unregisters it inside a try block, so a receiver that was never registered does
     * not throw out of onDestroy.
     */
    private BroadcastReceiver frameReceiver;
    /**
     * Holds the launcher and the flip widget view. WidgetSelectHandler casts it to
     * ExpandWidgetListenerImpl to reach the workspace.
     */
    private ExpandWidgetListener expandWidgetListener;
    /**
     * Themed inflater with an AppCompat factory, used to inflate the rows and the edit popup.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the application context for toasts and the receiver, and the launcher for everything
     * tied to the activity. The saved widget list is read before any view exists, so rows can be
     * bound as soon as the widget model is ready.
     */
    public FlipWidgetConfigBottomSheet(Launcher ctx, int flipWidgetId, int spanX, int spanY, int widgetPreviewWidth, int widgetPreviewHeight, FlipWidgetView flipWidget) {
        this.context = ctx.getApplicationContext();
        this.flipWidgetId = flipWidgetId;
        launcher = ctx;
        this.expandWidgetListener = new ExpandWidgetListenerImpl(ctx, flipWidget);
        this.spanX = spanX;
        this.spanY = spanY;
        this.widgetPreviewWidth = widgetPreviewWidth;
        this.widgetPreviewHeight = widgetPreviewHeight;

        appWidgetHost = ctx.getAppWidgetHost();

        // Fills customWidgetCNs and appWidgetIds in place from the storage kept under
        // flipWidgetId.
        FlipWidgetView.getFlipWidget(ctx, customWidgetCNs, appWidgetIds, flipWidgetId);

        AppCompatViewInflater viewInflater = new AppCompatViewInflater();
        // The themed wrapper hands out its own clone of the inflater. Setting a factory on that
        // clone leaves the launcher's inflater untouched, which matters because setFactory2 may
        // only be called once per inflater.
        Context themedContext = new ContextThemeWrapper(ctx, R.style.Theme_AppCompat_DayNight);
        mLayoutInflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.setFactory2(new LayoutFactory(viewInflater));
    }

    /**
     * Used when the framework recreates the fragment. The sizes fall back to 1 by 1 cells and 200
     * by 200 pixels, flipWidgetId stays 0, and the lists stay empty.
     */
    public FlipWidgetConfigBottomSheet() {
        spanX = 1;
        spanY = 1;
        widgetPreviewWidth = 200;
        widgetPreviewHeight = 200;

    }

    /**
     * Rebuilds the rows. Each id is matched to a WidgetItem of the model. Custom widgets are
     * matched by component under the launcher's own package record, and regular widgets by their
     * provider's package and then by exact provider. Ids that match nothing end up past the rows.
     * Previews are rebuilt afterwards, and the adapter is refreshed.
     */
    private void bindWidgetData() {
        mWidgetItemList.clear();
        mWidgetItemPackItemMap.clear();

        Set<PackageItemInfo> set = widgetsModel.mWidgetsList.keySet();
        // An id whose provider info is gone shows no row: it moves to the end of appWidgetIds and
        // customWidgetCNs, past the rows, and stays saved. removeWidget and onItemMove index all
        // four lists by the same position and assume they line up.
        for (int i = 0, n = appWidgetIds.size(); i < n; i++) {
            if (customWidgetCNs.get(i) == null
                    && AppWidgetManagerCompat.getInstance(launcher).getLauncherAppWidgetInfo(appWidgetIds.get(i)) == null) {
                appWidgetIds.add(appWidgetIds.remove(i));
                customWidgetCNs.add(customWidgetCNs.remove(i));
                // Stepping i back rechecks the entry that slid into slot i, and lowering n stops
                // the loop before it reaches a moved entry again. For example, ids [5,7,9] with 7
                // stale become [5,9,7], and the loop ends after checking 9.
                i--;
                n--;
            }
        }
        for (int i = 0, n = appWidgetIds.size(); i < n; i++) {
            int appWidgetId = appWidgetIds.get(i);
            ComponentName cn = customWidgetCNs.get(i);
            // Row count before this id is searched. If the size is unchanged after the search, no
            // item matched.
            int rows = mWidgetItemList.size();

            if (cn != null) {
                for (PackageItemInfo p : set) {
                    // Custom widgets are looked up only under the package record of the launcher
                    // itself. The outer loop stops after that record whether or not an item
                    // matched.
                    if (TextUtils.equals("com.welrovan.oreo", p.packageName)) {
                        ArrayList<WidgetItem> list = widgetsModel.mWidgetsList.get(p);
                        if (list == null) break;
                        for (WidgetItem item : list) {
                            LauncherAppWidgetProviderInfo info = (LauncherAppWidgetProviderInfo) item.widgetInfo;
                            if (info == null) continue;
                            if (cn.equals(info.provider)) {
                                mWidgetItemList.add(item);
                                mWidgetItemPackItemMap.put(item, p);
                                // The first item with an equal provider wins, so two model items
                                // sharing a provider still give one row.
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                LauncherAppWidgetProviderInfo info = AppWidgetManagerCompat.getInstance(launcher).getLauncherAppWidgetInfo(appWidgetId);
                // An id whose provider info is gone adds no item; it was moved past the rows above.
                if (info == null) continue;

                for (PackageItemInfo p : set) {
                    // Regular widgets are found by first matching the provider's package, then the
                    // exact provider component within that package's list.
                    if (TextUtils.equals(p.packageName, info.provider.getPackageName())) {
                        ArrayList<WidgetItem> list = widgetsModel.mWidgetsList.get(p);
                        if (list == null) break;
                        for (WidgetItem item : list) {
                            LauncherAppWidgetProviderInfo pi2 = (LauncherAppWidgetProviderInfo) item.widgetInfo;
                            if (pi2 == null) continue;
                            if (info.provider.equals(pi2.provider)) {
                                mWidgetItemList.add(item);
                                mWidgetItemPackItemMap.put(item, p);
                                break;
                            }
                        }

                        break;
                    }
                }
            }
            // An id that matched no widget of the model shows no row either, so it moves past the
            // rows too.
            if (mWidgetItemList.size() == rows) {
                appWidgetIds.add(appWidgetIds.remove(i));
                customWidgetCNs.add(customWidgetCNs.remove(i));
                i--;
                n--;
            }
        }

        // Previews are built after the reordering so that views follows the same order as the
        // rows.
        configFlipWidgetViews();

        // The test reads appWidgetIds, which still holds the ids moved past the rows. The empty
        // notice therefore stays hidden while any saved id remains.
        if (ListUtils.isEmpty(appWidgetIds)) {
            binding.emptyWidgetTv.setVisibility(View.VISIBLE);
        } else {
            binding.emptyWidgetTv.setVisibility(View.GONE);
        }

        flipWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the picker filled with the model's widgets. It also registers a back callback that
     * hides the picker and removes itself, so each tap on add registers one more callback.
     */
    private void showWidgetContainer(WidgetsModel widgetsModel) {
        binding.flipWidgetContainer.setWidgets(widgetsModel.mWidgetsList);
        binding.flipWidgetContainer.setVisibility(View.VISIBLE);
        binding.flipWidgetContainer.getContentView().setVisibility(View.VISIBLE);
        ((ComponentDialog) getDialog()).getOnBackPressedDispatcher().addCallback(new BackPressCallback(this));
    }

    /**
     * Runs on the UI thread once the model is ready. It swaps the progress indicator for the add
     * and done buttons, then binds the rows. An exception from binding is dropped, and whatever
     * rows were bound stay shown.
     */
    private void configWidgetList() {
        binding.addWidget.setVisibility(View.VISIBLE);
        binding.widgetDone.setVisibility(View.VISIBLE);
        binding.widgetCfgProgress.setVisibility(View.GONE);
        try {
            bindWidgetData();
        } catch (Exception e) {
        }
    }

    /**
     * If the shared background widget list is empty, the model is updated on a background thread
     * and the binding is posted back to the UI thread. Otherwise the rows are bound at once.
     */
    private void initWidgetModel() {
        LauncherModel model = launcher.getModel();
        if (model.mBgWidgetsModel.mWidgetsList.isEmpty()) {
            ThreadUtils.runInBackground(() -> {
                widgetsModel = model.mBgWidgetsModel;
                widgetsModel.update(launcher, null);
                launcher.runOnUiThread(this::configWidgetList);
            });
        } else {
            widgetsModel = model.mBgWidgetsModel;
            configWidgetList();
        }
    }

    /**
     * registerForActivityResult must run before the fragment reaches the started state, so it is
     * done here rather than when a bind is needed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // launcher, context and the inflater can be null when the sheet is created through the
        // no-argument constructor. They are then resolved from the attached context.
        if (launcher == null && getContext() != null) {
            launcher = Launcher.getLauncher(getContext());
        }
        if (context == null && launcher != null) {
            context = launcher.getApplicationContext();
        }
        if (mLayoutInflater == null && launcher != null) {
            Context themedContext = new ContextThemeWrapper(launcher, R.style.Theme_AppCompat_DayNight);
            mLayoutInflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayoutInflater.setFactory2(new LayoutFactory(new AppCompatViewInflater()));
        }
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
    }

    /**
     * The layout is inflated from the launcher context, while rows use the themed inflater. The
     * widget model is loaded last because configWidgetList writes to the binding set up above.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FlipWidgetConfigLayoutBinding.inflate(LayoutInflater.from(launcher), container, false);
        binding.addWidget.setOnClickListener(new AddWidgetClickListener(this));
        binding.widgetDone.setOnClickListener(view -> FlipWidgetConfigBottomSheet.this.dismiss());
        binding.flipWidgetContainer.setFlipWidgetSelect(selectListener);
        binding.widgetRv.setAdapter(flipWidgetAdapter);
        // A long press on a row starts a drag, and WidgetItemTouchListener turns moves and
        // dismissals into list changes.
        binding.widgetRv.setLongPressDragEnabled(true);
        binding.widgetRv.setTouchDragDirect(false);
        binding.widgetRv.setItemAnimator(new DefaultItemAnimator());
        binding.widgetRv.setLayoutManager(new LinearLayoutManager(launcher, LinearLayoutManager.VERTICAL, false));
        OnItemMoveListener itemListener = new WidgetItemTouchListener(this);
        binding.widgetRv.setOnItemMoveListener(itemListener);

        initWidgetModel();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases a host id held by tempAppWidgetId so that it is not left allocated after the
        // sheet closes.
        if (tempAppWidgetId > 0 && appWidgetHost != null) {
            appWidgetHost.deleteAppWidgetId(tempAppWidgetId);
        }

        try {
            context.unregisterReceiver(frameReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Builds one preview per id. Custom widgets come from FlipWidgetView.getCustomWidgetView, and
     * regular ones from the host using the provider info. An id that produces no view is skipped,
     * so later previews move up one slot. The lists are read in order, so the previews follow the
     * current row order.
     */
    public synchronized void configFlipWidgetViews() {
        views.clear();
        if (flipWidgetId <= 0) return;

        // Reads the host from the launcher on each call instead of the field, which is null after
        // a recreation.
        final LauncherAppWidgetHost appWidgetHost = launcher.getAppWidgetHost();
        final AppWidgetManagerCompat wmc = AppWidgetManagerCompat.getInstance(launcher);

        for (int i = 0; i < appWidgetIds.size(); i++) {
            int appWidgetId = appWidgetIds.get(i);
            ComponentName cn = customWidgetCNs.get(i);

            View view = null;
            if (cn != null) {
                view = FlipWidgetView.getCustomWidgetView(launcher, appWidgetHost, cn, appWidgetId);
            } else {
                LauncherAppWidgetProviderInfo info = wmc.getLauncherAppWidgetInfo(appWidgetId);
                if (info != null) {
                    view = appWidgetHost.createView((Context) launcher, appWidgetId, (AppWidgetProviderInfo) info);
                }
            }

            Objects.toString(cn);
            Objects.toString(view);
            if (view != null) {
                views.add(view);
            }
        }
    }

    /**
     * The dialog window and its design_bottom_sheet container exist only once the dialog is shown.
     * The rounded background is therefore replaced here, not in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                View view = window.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.flip_widget_config_round_bg));
                }
            }
        }
    }

    /** A tap on a row's delete button takes that widget out of the flip widget. */
    static void onWidgetItemClick(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.removeWidget(position);
    }

    /**
     * The bounds check uses appWidgetIds, which can be longer than the rows because of the moved
     * ids. The same index is removed from all four lists so they stay aligned. The host id is
     * freed when positive, and a clock widget also loses its stored colour type.
     */
    private void removeWidget(int pos) {
        if (pos < 0 || pos >= appWidgetIds.size()) return;

        int appWidgetId = appWidgetIds.get(pos);
        mWidgetItemList.remove(pos);
        appWidgetIds.remove(pos);
        ComponentName cn = customWidgetCNs.remove(pos);
        views.remove(pos);
        flipWidgetAdapter.notifyItemRemoved(pos);

        if (appWidgetId > 0) {
            launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
            if (cn != null && cn.getClassName().contains(SamsungClockWidget.class.getName())) {
                ColorWidgetBean$Companion.removeWidgetType(launcher, appWidgetId);
            }
        }

        // Saves the shortened lists, so the removal persists even when the id was not positive and
        // nothing was freed.
        FlipWidgetView.saveFlipWidget(launcher, customWidgetCNs, appWidgetIds, flipWidgetId);
    }

    private void showEditWidgetTabContainer() {
    }

    /**
     * Shows a popup below view, sized 900 by 144 pixels and inflated through the themed inflater,
     * holding the seven colour items of the edit layout. The sizes are written into the layout
     * params and then passed to the PopupWindow.
     */
    private void showWidgetEditConfigPopup(View view, final View flipWidgetPreview, final int appWidgetId) {
        Context oc = new OverlayContextWrapper(launcher);
        LayoutInflater mLayoutInflater = this.mLayoutInflater;
        FlipWidgetItemEditLayoutBinding cfgBinding = FlipWidgetItemEditLayoutBinding.inflate(mLayoutInflater, launcher.getDragLayer(), false);
        View btwContentView = cfgBinding.getRoot();

        ViewGroup.LayoutParams lp = btwContentView.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(900, 144);
        lp.width = 900;
        lp.height = 144;

        PopupWindow popupWindow = new PopupWindow(btwContentView, lp.width, lp.height);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); // 设置可触摸弹出框以外区域

        popupWindow.showAsDropDown(view, 0, 0); // 设置好参数之后再show

        final ArrayList<View> cs = new ArrayList<>();
        cs.add(cfgBinding.widgetConfigColorItem1);
        cs.add(cfgBinding.widgetConfigColorItem2);
        cs.add(cfgBinding.widgetConfigColorItem3);
        cs.add(cfgBinding.widgetConfigColorItem4);
        cs.add(cfgBinding.widgetConfigColorItem5);
        cs.add(cfgBinding.widgetConfigColorItem6);
        cs.add(cfgBinding.widgetConfigColorItem7);
    }

    /**
     * Each row shows the label of its WidgetItem and the preview at the same index in views. Only
     * clock widget rows get an edit button.
     */
    class FlipWidgetAdapter extends RecyclerView.Adapter<FlipWidgetHolder> {
        final FlipWidgetConfigBottomSheet sheet;

        public FlipWidgetAdapter(FlipWidgetConfigBottomSheet fwbs) {
            this.sheet = fwbs;
        }

        @NonNull
        @Override
        public FlipWidgetHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with the themed, factory-backed inflater and sets the delete icon from that
            // inflater's resources. If the lookup fails, the icon from the layout stays in place.
            FlipWidgetConfigItemBinding b = FlipWidgetConfigItemBinding.inflate(sheet.mLayoutInflater, viewGroup, false);
            try {
                Context ctx = sheet.mLayoutInflater.getContext();
                Resources res = ctx.getResources();
                Drawable icDelete = ResourcesCompat.getDrawable(res, R.drawable.flip_widget_delete, null);
                b.widgetDelete.setImageDrawable(icDelete);
            } catch (Exception e) {
                // do nothing
            }
            return new FlipWidgetHolder(b, b.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull FlipWidgetHolder holder, int position) {
            WidgetItem widgetItem = sheet.mWidgetItemList.get(position);
            ViewGroup.LayoutParams lp_ = holder.itemView.getLayoutParams();

            // Creates margin params when the row has none, so the margins read below count as
            // zero.
            if (lp_ == null)
                lp_ = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lp_;

            holder.itemView.setLayoutParams(lp);

            holder.getItemBinding().widgetTitle.setText(widgetItem.label);
            holder.getItemBinding().widgetDelete.setOnClickListener(new FlipWidgetConfigClickListener(this, holder));
            holder.getItemBinding().widgetDelete.setOnLongClickListener(new LongClickConsumer(0));
            // A recycled holder may still hold the preview of another row, so the box is emptied
            // first.
            holder.getItemBinding().widgetPreview.removeAllViews();
            holder.getItemBinding().widgetEdit.setVisibility(View.GONE);

            if (views.size() > position) {
                View v = views.get(position);

                // A view can have only one parent. A preview last bound to another holder is
                // detached first, otherwise addView throws IllegalStateException.
                ViewGroup vg = (ViewGroup) v.getParent();
                if (vg != null) {
                    vg.removeView(v);
                }

                // A preview without params gets a centred box equal to the preview size minus the
                // row margins. For example, 200 by 200 with 8-pixel left and right margins gives a
                // width of 184.
                ViewGroup.LayoutParams lp2 = v.getLayoutParams();
                if (lp2 == null) {
                    FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                            widgetPreviewWidth - lp.leftMargin - lp.rightMargin,
                            widgetPreviewHeight - lp.topMargin - lp.bottomMargin);
                    llp.gravity = Gravity.CENTER;
                    v.setLayoutParams(llp);
                }

                holder.getItemBinding().widgetPreview.addView(views.get(position));

                // The edit button appears only for custom widgets whose provider class is the
                // clock widget. The listener receives that row's preview view.
                if (widgetItem.widgetInfo != null && widgetItem.widgetInfo.isCustomWidget && widgetItem.widgetInfo.provider != null
                        && widgetItem.widgetInfo.provider.getClassName().contains(SamsungClockWidget.class.getName())) {
                    holder.getItemBinding().widgetEdit.setVisibility(View.VISIBLE);
                    holder.getItemBinding().widgetEdit.setImageResource(R.drawable.qm_edit);
                    holder.getItemBinding().widgetEdit.setOnClickListener(new WidgetEditClickListener(this, v));
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the rows, not views, so a row whose preview failed still shows its
            // title.
            return sheet.mWidgetItemList.size();
        }
    }

    static class FlipWidgetHolder extends RecyclerView.ViewHolder {
        private final FlipWidgetConfigItemBinding itemBinding;

        public FlipWidgetHolder(FlipWidgetConfigItemBinding b, View itemView) {
            super(itemView);
            itemBinding = b;
        }

        public FlipWidgetConfigItemBinding getItemBinding() {
            return this.itemBinding;
        }
    }

    /**
     * Enabled on creation. The first back press closes the picker and unregisters the callback,
     * and later presses fall through to the dialog's own back handling.
     */
    private static class BackPressCallback extends OnBackPressedCallback {
        final FlipWidgetConfigBottomSheet sheet;

        public BackPressCallback(FlipWidgetConfigBottomSheet coBs) {
            super(true);
            sheet = coBs;
        }

        @Override
        public void handleOnBackPressed() {
            sheet.binding.flipWidgetContainer.setVisibility(View.GONE);
            this.remove();
        }
    }

    private static class WidgetEditClickListener implements View.OnClickListener {
        final FlipWidgetAdapter sheet;
        final View view;

        public WidgetEditClickListener(FlipWidgetAdapter coBs, View v) {
            sheet = coBs;
            view = v;
        }

        /**
         * Expects the preview to be a ViewGroup whose first child is the clock view. The colour
         * dialog is shown through the fragment manager of the sheet's context, which must be an
         * AppCompatActivity.
         */
        @Override
        public void onClick(View v) {
            if (sheet.sheet.getContext() != null) {
                ViewGroup vg = (ViewGroup) view;
                View v0 = vg.getChildAt(0);
                SamsungClockView scv = (SamsungClockView) v0;
                SamsungClockWidgetBottomDialogFragment dialog = new SamsungClockWidgetBottomDialogFragment();
                dialog.samsungClockView = scv;
                dialog.show(((AppCompatActivity) sheet.sheet.getContext()).getSupportFragmentManager(), "widget_dialog");
                sheet.sheet.hadChangeWidgetColor = true;
            }
        }
    }

    private static class AddWidgetClickListener implements View.OnClickListener {
        final FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet;

        public AddWidgetClickListener(FlipWidgetConfigBottomSheet sheet) {
            flipWidgetConfigBottomSheet = sheet;
        }

        @Override
        public void onClick(View view) {
            flipWidgetConfigBottomSheet.showWidgetContainer(flipWidgetConfigBottomSheet.widgetsModel);
            flipWidgetConfigBottomSheet.showEditWidgetTabContainer();
        }
    }

    /**
     * newTheme starts empty, so the returned theme carries only what the dark overlay style
     * defines, not the launcher's theme. Each call builds a new theme.
     */
    static final class OverlayContextWrapper extends ContextWrapper {
        public OverlayContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Resources.Theme getTheme() {
            Resources.Theme theme = getResources().newTheme();
            theme.applyStyle(R.style.ThemeOverlay_MaterialComponents_Dark, true);
            return theme;
        }
    }

    static final class WidgetItemTouchListener implements OnItemMoveListener {
        final FlipWidgetConfigBottomSheet sheet;

        public WidgetItemTouchListener(FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet) {
            sheet = flipWidgetConfigBottomSheet;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
            // getBindingAdapterPosition returns -1 when the holder is no longer bound, and
            // removeWidget rejects that value.
            int pos = viewHolder.getBindingAdapterPosition();
            sheet.removeWidget(pos);
        }

        @Override
        public void onItemMove(RecyclerView.ViewHolder srcView, RecyclerView.ViewHolder targetView) {
            int srcPs = srcView.getBindingAdapterPosition();
            int targetPs = targetView.getBindingAdapterPosition();

            // Rows are swapped only when both positions fall within the row list. All four lists
            // are swapped at the same indices, so moving row 0 onto row 1 exchanges index 0 and 1
            // in each.
            if (srcPs < sheet.mWidgetItemList.size() && targetPs < sheet.mWidgetItemList.size()) {
                Collections.swap(sheet.mWidgetItemList, srcPs, targetPs);
                Collections.swap(sheet.appWidgetIds, srcPs, targetPs);
                Collections.swap(sheet.customWidgetCNs, srcPs, targetPs);
                Collections.swap(sheet.views, srcPs, targetPs);
            }
            sheet.flipWidgetAdapter.notifyItemMoved(srcPs, targetPs);
            // The list is saved after every single move, so a drag across three rows writes it
            // three times.
            FlipWidgetView.saveFlipWidget(sheet.context, sheet.customWidgetCNs, sheet.appWidgetIds, sheet.flipWidgetId);
        }
    }

    /**
     * Hands every tag to AppCompatViewInflater, as an AppCompat activity does, so framework views
     * in the row layouts come out as their AppCompat subclasses. A null return lets the inflater
     * create an unmapped tag itself.
     */
    final static class LayoutFactory implements LayoutInflater.Factory2 {
        final AppCompatViewInflater viewInflater;

        public LayoutFactory(AppCompatViewInflater inflater) {
            viewInflater = inflater;
        }

        @Nullable
        @Override
        public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return viewInflater.createView(parent, name, context, attrs, false, !DeviceFlags.isLollipopOrLater, true, false);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return viewInflater.createView(null, name, context, attrs, false, !Utilities.ATLEAST_LOLLIPOP, true, false);
        }
    }

    /**
     * Only carries the launcher and the flip widget view, which WidgetSelectHandler reads to ask
     * the workspace for more cells.
     */
    static final class ExpandWidgetListenerImpl implements ExpandWidgetListener {
        final Launcher launcher;
        final FlipWidgetView flipWidgetView;

        public ExpandWidgetListenerImpl(Launcher ctx, FlipWidgetView flipWidget) {
            launcher = ctx;
            flipWidgetView = flipWidget;
        }
    }

    static final class WidgetSelectHandler implements FlipWidgetSelectListener {
        final FlipWidgetConfigBottomSheet sheet;

        public WidgetSelectHandler(FlipWidgetConfigBottomSheet fwbs) {
            sheet = fwbs;
        }

        /**
         * Handles a pick from the picker. The flip widget first grows if the pick is larger, then
         * a host id is allocated, and then the widget is bound or marked as custom. On success the
         * list is saved with the new widget first. The picker and edit panel are then hidden and
         * the rows rebound, whether or not the add succeeded.
         */
        @Override
        public void onSelect(PendingAddItemInfo pendingAddItemInfo) {
            AppWidgetHost host = sheet.launcher.getAppWidgetHost();
            int appWidgetId = 0;

            // Example: a 2 by 2 flip widget and a 4 by 2 pick ask the workspace for 4 by 2. If
            // that fails, a toast appears and the method returns before any id is allocated.
            if (pendingAddItemInfo.spanX > sheet.spanX || pendingAddItemInfo.spanY > sheet.spanY) {
                if (sheet.expandWidgetListener != null) {
                    int maxX = Math.max(sheet.spanX, pendingAddItemInfo.spanX);
                    int maxY = Math.max(sheet.spanY, pendingAddItemInfo.spanY);

                    ExpandWidgetListenerImpl listener = (ExpandWidgetListenerImpl) sheet.expandWidgetListener;
                    Workspace workspace = listener.launcher.mWorkspace;
                    boolean expandFlipWidgetSuccess = workspace != null && listener.flipWidgetView != null
                            && workspace.expandFlipWidget(listener.flipWidgetView, maxX, maxY);
                    if (!expandFlipWidgetSuccess) {
                        Toast.makeText(sheet.context, R.string.out_of_space, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            boolean success = false;
            ComponentName cn = null;

            if (pendingAddItemInfo instanceof PendingAddWidgetInfo) {
                PendingAddWidgetInfo wmi = (PendingAddWidgetInfo) pendingAddItemInfo;
                AppWidgetProviderInfo pi = wmi.info;
                // A pick counts as custom when its item type is 5 or its component lies in the
                // launcher's own package. Custom widgets get a host id but are not bound to a
                // provider.
                boolean isCustomWidget = wmi.itemType == 5 || wmi.componentName != null && TextUtils.equals("com.welrovan.oreo", wmi.componentName.getPackageName());
                if (isCustomWidget && wmi.componentName != null) {
                    cn = pi.provider;
                    appWidgetId = host.allocateAppWidgetId();
                    success = true;
                } else {
                    appWidgetId = host.allocateAppWidgetId();
                    Bundle options = wmi.bindOptions;
                    AppWidgetManagerCompat manager = AppWidgetManagerCompat.getInstance(sheet.launcher);
                    // If binding needs the user's consent, the system bind screen is launched with
                    // the new id. success stays false, so ActivityResultHandler adds the id later
                    // instead of this method.
                    success = manager.bindAppWidgetIdIfAllowed(appWidgetId, pi, options);

                    if (!success) {
                        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, wmi.componentName);
                        sheet.activityResultLauncher.launch(intent, null);
                    }
                }
            }

            if (success) {
                // Inserting at index 0 in both lists keeps them aligned and puts the newest widget
                // on top.
                sheet.appWidgetIds.add(0, appWidgetId);
                sheet.customWidgetCNs.add(0, cn);

                FlipWidgetView.saveFlipWidget(sheet.launcher, sheet.customWidgetCNs, sheet.appWidgetIds, sheet.flipWidgetId);
            }
            sheet.binding.flipWidgetContainer.setVisibility(View.GONE);
            sheet.binding.widgetEditPanelContainer.setVisibility(View.GONE);
            sheet.bindWidgetData();
        }
    }

    static final class ActivityResultHandler implements ActivityResultCallback {
        final FlipWidgetConfigBottomSheet sheet;

        public ActivityResultHandler(FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet) {
            sheet = flipWidgetConfigBottomSheet;
        }

        @Override
        public void onActivityResult(Object o) {
            ActivityResult ar = (ActivityResult) o;
            int resultCode = ar.getResultCode();
            Intent data = ar.getData();
            int appWidgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) : -1;
            if (resultCode == Activity.RESULT_CANCELED) {
                if (appWidgetId > 0) {
                    sheet.appWidgetHost.deleteAppWidgetId(appWidgetId);
                }
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    sheet.appWidgetIds.add(0, appWidgetId);
                    sheet.customWidgetCNs.add(0, null);
                    FlipWidgetView.saveFlipWidget(sheet.context, sheet.customWidgetCNs, sheet.appWidgetIds, sheet.flipWidgetId);
                    sheet.bindWidgetData();
                }
            }
        }
    }

    public interface FlipWidgetSelectListener {
        void onSelect(PendingAddItemInfo pendingAddItemInfo);
    }

    /**
     * Declares no methods, so WidgetSelectHandler casts to ExpandWidgetListenerImpl to reach its
     * fields.
     */
    public interface ExpandWidgetListener {
    }
}
