package com.torrovex.launcher.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import com.welrovan.oreo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DeviceFlags;
import unnamed.GridSetupTask;
import unnamed.ResourceLoader;

public final class ComposeClockWeatherBottomDialogFragment extends BottomSheetDialogFragment {
    public ComposeClockWeatherWidgetView composeWidgetView;

    /**
     * Throws instead of returning null when the view has not been set before use.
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
        // The dialog stays undimmed and draws under a transparent status bar so the launcher
        // remains visible behind it.
        Dialog createDialog = super.onCreateDialog(bundle);
        Window window = createDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            // Clearing flag 2 turns off the window's background dimming, matching the zero dim
            // amount.
            window.clearFlags(2);
            DeviceFlags.setupWindow(getContext(), window);
            window.setStatusBarColor(0);
            // The contrast-enforcement setters exist only from API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
                window.setStatusBarContrastEnforced(false);
            }
        }
        return createDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The progress view stays visible until the list is filled by a posted task.
        View inflateRoot = layoutInflater.inflate(R.layout.compose_clock_req_dialog_layout, viewGroup, false);
        RecyclerView rvWidgetList = (RecyclerView) inflateRoot.findViewById(R.id.rv);
        View progressView = inflateRoot.findViewById(R.id.progress);
        progressView.setVisibility(0);
        rvWidgetList.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
        // One list is shared by the decoration task, the adapter and the load callback, so they
        // must all keep mutating this same instance.
        ArrayList<ComposeWidgetBean> arrayList = new ArrayList<>();
        inflateRoot.postDelayed(new GridSetupTask(rvWidgetList, arrayList, 0), 0);
        rvWidgetList.setAdapter(new ComposeClockWeatherBottomDialogFragment$onCreateView$2(this, arrayList, rvWidgetList, progressView));
        Context requireContext = requireContext();
        ComposeClockWeatherBottomDialogFragment$onCreateView$3 composeCallback = new ComposeClockWeatherBottomDialogFragment$onCreateView$3(inflateRoot, arrayList, rvWidgetList, progressView);
        Type type = TypeToken.get(ComposeWidgetBean.class).getType();
        // Cached data is delivered first, then a fetch may deliver an update through onUpgrade.
        ResourceLoader.requestNodes(requireContext, "https://assets.example/clock/", "compose_clock", "compose-clock", composeCallback, type);
        return inflateRoot;
    }
}
