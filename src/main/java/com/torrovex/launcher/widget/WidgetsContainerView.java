/*
 * A widget list that setWidgets fills from a map of packages to widgets, with the launcher's own
 * package first, and which hides the loader once filled. Rows are recycled by the adapter, which
 * tags each row with its WidgetItem. onClick reads that tag and either hands a pending widget to
 * the flip-widget listener, when one is set, or places it on the workspace page shown. mItems is
 * the flat list the adapter reads, so it must only change together with a notify call.
 */
package com.torrovex.launcher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;
import com.torrovex.launcher.PendingAddItemInfo;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet;
import com.torrovex.launcher.model.PackageItemInfo;
import com.torrovex.launcher.model.WidgetItem;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The widget list: every widget that can be added, the launcher's own first, then each app's by
 * package. A tap adds the widget to the page shown.
 */
public class WidgetsContainerView extends FrameLayout implements View.OnClickListener {
    private View mContent;
    private View mLoader;
    /**
     * Holds every row in the order setWidgets built, and the adapter indexes it by position.
     */
    private final ArrayList<WidgetItem> mItems = new ArrayList<>();
    /** Set when the list picks a widget for a flip widget's pages rather than for the workspace. */
    private FlipWidgetConfigBottomSheet.FlipWidgetSelectListener mFlipWidgetSelect;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.widgets_list_row, parent, false);
            // One click listener, the container itself, serves every row; the tag set at bind time
            // tells the rows apart.
            row.setOnClickListener(WidgetsContainerView.this);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WidgetItem item = mItems.get(position);
            // The tag must be set on every bind, because a recycled holder would otherwise keep
            // the tag of the item it showed before.
            holder.itemView.setTag(item);
            ((TextView) holder.itemView.findViewById(R.id.widget_title)).setText(item.label);
            ((TextView) holder.itemView.findViewById(R.id.widget_dims)).setText(
                    getContext().getString(R.string.widget_dims_format, item.spanX, item.spanY));
            ((ImageView) holder.itemView.findViewById(R.id.widget_preview)).setImageDrawable(preview(item.widgetInfo));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation; setWidgets uses mLoader, so it cannot run before
        // inflation has finished.
        mContent = findViewById(R.id.main_content);
        mLoader = findViewById(R.id.loader);
        ((RecyclerView) findViewById(R.id.widgets_list_view)).setAdapter(mAdapter);
    }

    public void setFlipWidgetSelect(FlipWidgetConfigBottomSheet.FlipWidgetSelectListener listener) {
        mFlipWidgetSelect = listener;
    }

    public View getContentView() {
        return mContent;
    }

    /** Shows the widgets of each package: the launcher's own first, the others by package name. */
    public void setWidgets(Map<PackageItemInfo, ArrayList<WidgetItem>> widgets) {
        ArrayList<PackageItemInfo> packages = new ArrayList<>(widgets.keySet());
        String own = getContext().getPackageName();
        // The own package sorts before any other, and the rest sort by package name. For example,
        // with own package "a.own" and others "b.x" and "a.z", the order is a.own, a.z, b.x.
        Collections.sort(packages, (a, b) -> a.packageName.equals(own) ? -1
                : b.packageName.equals(own) ? 1 : a.packageName.compareTo(b.packageName));
        mItems.clear();
        for (PackageItemInfo p : packages) {
            // Each package's widgets are appended in the order of its list, so the map must give
            // every key a list.
            mItems.addAll(widgets.get(p));
        }
        // Rebinds all rows at once, then hides the loader so the list shows.
        mAdapter.notifyDataSetChanged();
        mLoader.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof WidgetItem) {
            PendingAddWidgetInfo info = new PendingAddWidgetInfo(((WidgetItem) v.getTag()).widgetInfo);
            // When a flip-widget listener is set, the pick goes to it and nothing is placed on the
            // workspace; the listener stays until setFlipWidgetSelect replaces it.
            if (mFlipWidgetSelect != null) {
                mFlipWidgetSelect.onSelect(info);
            } else {
                addToWorkspace(info);
            }
        }
    }

    /** Puts the widget at the first free cells of the page shown; a page without room says so. */
    private void addToWorkspace(PendingAddItemInfo info) {
        Launcher launcher = Launcher.getLauncher(getContext());
        Workspace workspace = launcher.mWorkspace;
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        CellLayout layout = workspace.getScreenWithId(screenId);
        int[] cell = new int[2];
        // Same placement rule as the bottom sheet: a missing page or a page without room for the
        // spans shows the out-of-space toast, and the list stays open.
        if (layout == null || !layout.findCellForSpan(cell, info.spanX, info.spanY)) {
            Toast.makeText(launcher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the list and returns to the workspace before adding, so the new widget goes onto
        // the page the user is looking at.
        setVisibility(GONE);
        launcher.showWorkspace(null, true);
        launcher.addPendingItem(info, ItemInfo.CONTAINER_DESKTOP, screenId, cell, info.spanX, info.spanY);
    }

    private Drawable preview(LauncherAppWidgetProviderInfo info) {
        // Custom widgets use their preview resource, and other widgets load the provider's preview
        // image. When that gives null, the provider's icon is used instead.
        Drawable preview = info.isCustomWidget
                ? getContext().getDrawable(info.previewImage)
                : info.loadPreviewImage(getContext(), 0);
        return preview != null ? preview : info.loadIcon(getContext(), 0);
    }
}
