/*
 * Bottom sheet that lists downloadable clock and weather widget styles in a two-column grid.
 * onCreateView creates one list that GridSetupTask, WidgetListAdapter and WidgetListCallback all
 * share. The loader's callback fills that list through posted ListUpdateTask runs, and the adapter
 * reads it to draw each tile. The adapter compares each entry with the widget type of
 * composeWidgetView, so that field must be set before any tile is bound. WidgetDownloadCallback
 * moves a finished download onto the UI thread through ClockWeatherStyleApplyRunnable.
 */
package com.torrovex.launcher.widget.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import com.lib.request.NodeBean;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBinding;
import com.welrovan.oreo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ClockWeatherStyleApplyRunnable;
import unnamed.DeviceFlags;
import unnamed.GridSetupTask;
import unnamed.ItemClickListener;
import unnamed.ListUpdateTask;
import unnamed.ProgressCallback;
import unnamed.ResourceLoader;
import unnamed.ResultCallback;

public final class ComposeClockWeatherBottomDialogFragment extends BottomSheetDialogFragment {
    public ComposeClockWeatherWidgetView composeWidgetView;

    /**
     * Returns the view, or throws UninitializedPropertyAccessException when it was never set; the
     * throw null after that call is never reached.
     */
    public ComposeClockWeatherWidgetView getComposeWidgetView() {
        ComposeClockWeatherWidgetView composeClockWeatherWidgetView = this.composeWidgetView;
        if (composeClockWeatherWidgetView != null) {
            return composeClockWeatherWidgetView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("composeWidgetView");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog createDialog = super.onCreateDialog(bundle);
        Window window = createDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            // Clearing FLAG_DIM_BEHIND turns off the window's background dimming, matching the zero dim
            // amount.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            DeviceFlags.setupWindow(getContext(), window);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Contrast enforcement exists from Android Q on, and turning it off stops the system
            // from drawing a scrim over the transparent bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setNavigationBarContrastEnforced(false);
                window.setStatusBarContrastEnforced(false);
            }
        }
        return createDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflateRoot = layoutInflater.inflate(R.layout.compose_clock_req_dialog_layout, viewGroup, false);
        RecyclerView rvWidgetList = (RecyclerView) inflateRoot.findViewById(R.id.rv);
        View progressView = inflateRoot.findViewById(R.id.progress);
        // The progress view is shown while the shared list is still empty.
        progressView.setVisibility(View.VISIBLE);
        // Two columns, vertical scrolling, not reversed; GridSpacingDecoration's gap math assumes
        // exactly this column count.
        rvWidgetList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        ArrayList<ComposeWidgetBean> arrayList = new ArrayList<>();
        // Posting with zero delay defers GridSetupTask to a later message instead of running it
        // during inflation.
        inflateRoot.postDelayed(new GridSetupTask(rvWidgetList, arrayList, 0), 0);
        // The adapter holds the same list instance, so entries added by the callbacks are what it
        // binds.
        rvWidgetList.setAdapter(new WidgetListAdapter(this, arrayList, rvWidgetList, progressView));
        Context requireContext = requireContext();
        WidgetListCallback composeCallback = new WidgetListCallback(inflateRoot, arrayList, rvWidgetList, progressView);
        // The type token tells the loader to read each node's resources as a ComposeWidgetBean.
        Type type = TypeToken.get(ComposeWidgetBean.class).getType();
        // Results arrive later in composeCallback; its onFail is empty, so a failed request
        // changes nothing here.
        ResourceLoader.requestNodes(requireContext, "https://assets.example/clock/", "compose_clock", "compose-clock", composeCallback, type);
        return inflateRoot;
    }

    /**
     * Item decoration that spaces two 140dp tiles per row with equal gaps, gives the first row
     * extra top space and puts a larger bottom gap under the last item.
     */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        final ArrayList<ComposeWidgetBean> list;

        public GridSpacingDecoration(ArrayList<ComposeWidgetBean> arrayList) {
            list = arrayList;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            state.getClass();
            super.getItemOffsets(rect, view, recyclerView, state);
            int itemSize = (int) ((140.0f * Resources.getSystem().getDisplayMetrics().density));
            int measuredWidth = recyclerView.getMeasuredWidth();
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // Two columns: the free width is split into three equal gaps
            int spacing = (measuredWidth - (itemSize * 2)) / 3;
            int halfWidth = measuredWidth / 2;
            // For a 1080px wide list at density 3, itemSize is 420 and spacing is 80. Position 0
            // gets left 80. Position 1 gets 80 - (120 - 80) = 40, which places it at 540 + 40 =
            // 580, leaving gaps of 80 before, between and after the tiles.
            rect.left = spacing - ((halfWidth - itemSize) - spacing) * (childAdapterPosition % 2);
            // The first two positions form the top row and get 20dp; every later row gets 10dp.
            if (childAdapterPosition < 2) {
                rect.top = (int) (20.0f * Resources.getSystem().getDisplayMetrics().density);
            } else {
                rect.top = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density);
            }
            // True only for the last position, for example position 4 of 5 items, so in a full
            // final row only the right tile gets the spacing gap.
            if (childAdapterPosition > list.size() - 2) {
                rect.bottom = spacing;
            } else {
                rect.bottom = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density);
            }
        }
    }

    /**
     * Progress callback for a style download; only success does anything, applying the style on
     * the UI thread.
     */
    public static final class WidgetDownloadCallback implements ProgressCallback {
        final ComposeClockWeatherBottomDialogFragment fragment;
        final View progressView;
        final String type;

        public WidgetDownloadCallback(
                ComposeClockWeatherBottomDialogFragment composeClockWeatherBottomDialogFragment,
                View view, String widgetType) {
            fragment = composeClockWeatherBottomDialogFragment;
            progressView = view;
            type = widgetType;
        }

        @Override
        public void onError() {
        }

        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onSuc() {
            // getActivity is null once the fragment is detached, and the success is then dropped.
            Activity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
                hostActivity.runOnUiThread(
                        new ClockWeatherStyleApplyRunnable(fragment, this, progressView, type));
            }
        }
    }

    /**
     * Adapter over the shared list that draws each style as a fixed square tile.
     */
    public static final class WidgetListAdapter extends RecyclerView.Adapter {
        final ComposeClockWeatherBottomDialogFragment fragment;
        final ArrayList<ComposeWidgetBean> list;
        final RecyclerView rv;
        final View progressView;

        public WidgetListAdapter(
                ComposeClockWeatherBottomDialogFragment composeClockWeatherBottomDialogFragment,
                ArrayList<ComposeWidgetBean> arrayList, RecyclerView recyclerView, View view) {
            fragment = composeClockWeatherBottomDialogFragment;
            list = arrayList;
            rv = recyclerView;
            progressView = view;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ComposeClockWeatherReqUtil$Holder holder = (ComposeClockWeatherReqUtil$Holder) viewHolder;
            // Tiles are 140dp square, the same size GridSpacingDecoration uses for its gap math.
            int width = (int) (Resources.getSystem().getDisplayMetrics().density * 140.0f);
            int height = (int) (140.0f * Resources.getSystem().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            holder.getItemBinding().getRoot().setLayoutParams(params);
            ComposeWidgetBean bean = list.get(position);
            // An empty name shows the blank 2x2 placeholder instead of loading a preview.
            if (bean.getName().length() == 0) {
                holder.getItemBinding().iv.setImageResource(R.drawable.widget_empty_2x2);
            } else {
                ResourceLoader.loadPreview(fragment.requireContext(), holder.getItemBinding().iv,
                        bean.getPreview_name(), bean.getPreviewUrl());
            }
            // Marks the tile whose name equals the current widget type.
            holder.getItemBinding().selected
                    .setVisibility(Intrinsics.areEqual(bean.getName(), fragment.getComposeWidgetView().getWidgetType()) ? View.VISIBLE : View.GONE);
            // A click hands the bean, fragment, list and progress view to ItemClickListener.
            holder.getItemBinding().iv.setOnClickListener(new ItemClickListener(bean, fragment, rv, progressView));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            // Inflated with no parent, so the tile's layout params are set in onBindViewHolder
            // instead.
            WidgetThemesItemLayoutBinding binding = WidgetThemesItemLayoutBinding.inflate(inflater, null, false);
            return new ComposeClockWeatherReqUtil$Holder(Objects.requireNonNull(binding));
        }
    }

    /**
     * Receives loaded nodes, converts them with parseNode and posts the list update to the root
     * view's message queue.
     */
    public static final class WidgetListCallback
            implements ResultCallback<ArrayList<NodeBean<ComposeWidgetBean>>> {
        final View inflateRoot;
        final ArrayList<ComposeWidgetBean> arrayList;
        final RecyclerView rvWidgetList;
        final View progressView;

        public WidgetListCallback(View view, ArrayList<ComposeWidgetBean> list,
                RecyclerView recyclerView, View progress) {
            inflateRoot = view;
            arrayList = list;
            rvWidgetList = recyclerView;
            progressView = progress;
        }

        @Override
        public void onFail(Throwable th) {
        }

        @Override
        public void onResult(ArrayList<NodeBean<ComposeWidgetBean>> fileBeans) {
            // Posting through the root view moves the list change off the loader's callback onto
            // the view's thread.
            inflateRoot.post(new ListUpdateTask(arrayList, ComposeClockWeatherReqUtil.parseNode(fileBeans), rvWidgetList, progressView, 0));
        }

        @Override
        public void onUpgrade(String str) {
        }

        @Override
        public void onUpgrade(ArrayList<NodeBean<ComposeWidgetBean>> fileBeans) {
            // An upgrade only triggers an update when the number of entries changed, so new
            // contents of the same size are not shown.
            ArrayList<ComposeWidgetBean> arrayList2 = ComposeClockWeatherReqUtil.parseNode(fileBeans);
            if (arrayList2.size() != arrayList.size()) {
                inflateRoot.post(new ListUpdateTask(arrayList, arrayList2, rvWidgetList, progressView, 0));
            }
        }
    }
}
