/*
 * Bottom sheet that lists downloadable clock styles in a two-column grid. onCreateView shows the
 * progress view, installs an adapter over one shared list and requests style nodes through
 * ResourceLoader. The callback turns the nodes into beans and posts a ListUpdateTask to the root
 * view to refresh the list, grid and progress. Tapping a cell hands the bean and the progress view
 * to BeanClickListener. samsungClockView must be assigned before the first cell is bound, and
 * onViewCreated turns off the dim behind the sheet.
 */
package com.torrovex.launcher.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import com.welrovan.oreo.R;
import com.lib.request.NodeBean;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BeanClickListener;
import unnamed.GridSetupTask;
import unnamed.ListUpdateTask;
import unnamed.RequestRegistry;
import unnamed.ResourceLoader;
import unnamed.ResultCallback;

public final class SamsungClockWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be set by whoever shows the dialog: binding any cell reads its widgetType to mark the
     * current selection.
     */
    public SamsungClockView samsungClockView;

    public final SamsungClockView getSamsungClockView() {
        SamsungClockView samsungClockView = this.samsungClockView;
        if (samsungClockView != null) {
            return samsungClockView;
        }
        // Throws when the field was never set, so the throw null line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("samsungClockView");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Works as a null check on the inflater.
        inflater.getClass();
        final View view = inflater.inflate(R.layout.compose_clock_req_dialog_layout, viewGroup, false);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        final View progress = view.findViewById(R.id.progress);
        // 0 is View.VISIBLE, so the progress view shows while the nodes load. The same view is
        // later passed to ListUpdateTask and BeanClickListener.
        progress.setVisibility(0);
        getContext();
        // Two spans, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
        // The adapter reads this same instance on every call, and it is also given to
        // GridSetupTask and the ListUpdateTask posts. Changes made through those tasks are what
        // the grid shows.
        final ArrayList<SamsungClockWidgetBean> list = new ArrayList<>();
        inflateDelayed(view, recyclerView, list);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public final int getItemCount() {
                return list.size();
            }

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                final ComposeClockWeatherReqUtil$Holder holder = (ComposeClockWeatherReqUtil$Holder) viewHolder;
                // Each cell is a fixed 140 dp square. At density 2.0 that is 280 by 280 px, the
                // same size SpacingItemDecoration uses for its gaps.
                float f = 140.0f;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        (int) (Resources.getSystem().getDisplayMetrics().density * f),
                        (int) (f * Resources.getSystem().getDisplayMetrics().density));
                // Layout params are set here because the item binding is inflated without a
                // parent.
                holder.getItemBinding().getRoot().setLayoutParams(layoutParams);
                Object item = list.get(position);
                item.getClass();
                final SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean) item;
                final SamsungClockWidgetBottomDialogFragment fragment = SamsungClockWidgetBottomDialogFragment.this;
                // A bean with an empty name shows the blank 2x2 placeholder instead of loading a
                // preview.
                if (samsungClockWidgetBean.getName().length() == 0) {
                    holder.getItemBinding().iv.setImageResource(R.drawable.widget_empty_2x2);
                } else {
                    final HashMap cache = RequestRegistry.pendingPreviews;
                    final Context context = fragment.requireContext();
                    context.getClass();
                    final ImageView iv = holder.getItemBinding().iv;
                    iv.getClass();

                    final String previewName = samsungClockWidgetBean.getPreview_name();
                    final String previewUrl = samsungClockWidgetBean.getPreviewUrl();
                    // The preview is loaded from the bean's preview name and the URL copied from
                    // its node.
                    ResourceLoader.loadPreview(context, iv, previewName, previewUrl);
                }
                // The check mark shows only on the cell whose bean name equals the clock view's
                // current widgetType.
                holder.getItemBinding().selected.setVisibility(
                        Intrinsics.areEqual(samsungClockWidgetBean.getName(), fragment.getSamsungClockView().widgetType)
                                ? View.VISIBLE : View.GONE);
                holder.getItemBinding().iv.setOnClickListener(new BeanClickListener(SamsungClockWidgetBottomDialogFragment.this, samsungClockWidgetBean, progress, 1));
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final WidgetThemesItemLayoutBinding widgetThemesItemLayoutBinding = WidgetThemesItemLayoutBinding.inflate(
                        LayoutInflater.from(getContext()), (ViewGroup) null, false);
                return new ComposeClockWeatherReqUtil$Holder(Objects.requireNonNull(widgetThemesItemLayoutBinding));
            }
        });
        // requireContext throws if the fragment is not attached, so the request below only starts
        // while it is.
        final Context context = requireContext();
        final ResultCallback callback = new ResultCallback<ArrayList<NodeBean<SamsungClockWidgetBean>>>() {
            @Override
            public final void onResult(final ArrayList<NodeBean<SamsungClockWidgetBean>> nodes) {
                final ArrayList beans = new ArrayList();
                for (Object next : nodes) {
                    NodeBean node = (NodeBean) next;
                    SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean) node.getResources();
                    // Only beans at version 1 or below are kept. Each one is given its node's name
                    // and preview URL, which the adapter uses for the placeholder choice, the
                    // selection mark and preview loading.
                    if (samsungClockWidgetBean.getVersion() <= 1) {
                        samsungClockWidgetBean.setName(node.getName());
                        samsungClockWidgetBean.setPreviewUrl(node.getPreview());
                        beans.add(samsungClockWidgetBean);
                    }
                }
                ListUpdateTask listUpdateTask = new ListUpdateTask(list, beans, recyclerView, progress, 2);
                // view.post runs the update on the UI thread, after the view's pending messages.
                view.post(listUpdateTask);
            }

            @Override
            public final void onFail(Throwable exception) {
            }

            @Override
            public final void onUpgrade(final ArrayList<NodeBean<SamsungClockWidgetBean>> nodes) {
                final ArrayList beans = new ArrayList();
                for (Object next : nodes) {
                    NodeBean node = (NodeBean) next;
                    SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean) node.getResources();
                    if (samsungClockWidgetBean.getVersion() <= 1) {
                        samsungClockWidgetBean.setName(node.getName());
                        samsungClockWidgetBean.setPreviewUrl(node.getPreview());
                        beans.add(samsungClockWidgetBean);
                    }
                }
                // Only the counts are compared. For example, 12 filtered beans against 12 shown
                // returns without posting anything, even if the contents differ.
                if (beans.size() == list.size()) {
                    return;
                }
                ListUpdateTask listUpgradeTask = new ListUpdateTask(list, beans, recyclerView, progress, 1);
                view.post(listUpgradeTask);
            }

            @Override
            public final void onUpgrade(String value) {
                value.getClass();
            }
        };
        final Type type = TypeToken.get(SamsungClockWidgetBean.class).getType();
        // IS_O_LAUNCHER is checked before IS_PARALLAX_LAUNCHER. When neither flag is set,
        // "oreo-parallax" is sent.
        final String product = Utilities.IS_O_LAUNCHER ? "oreo-o" : (Utilities.IS_PARALLAX_LAUNCHER ? "oreo-power" : "oreo-parallax");
        final HashMap cache = RequestRegistry.pendingPreviews;
        type.getClass();
        // The bean Type is passed along so the node resources can be read as
        // SamsungClockWidgetBean.
        ResourceLoader.requestNodes(context, "https://assets.example/clock/", "parallax_clock", product, callback, type);
        return view;
    }

    private static void inflateDelayed(View view, RecyclerView recyclerView, ArrayList<SamsungClockWidgetBean> list) {
        // With a 0 ms delay, the task runs on a later UI message, after onCreateView has returned
        // with the adapter installed.
        view.postDelayed(new GridSetupTask(recyclerView, list, 1), 0L);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A dim amount of 0 leaves the screen behind the sheet at full brightness.
                window.setDimAmount(0.0f);
            }
        }
    }
}
