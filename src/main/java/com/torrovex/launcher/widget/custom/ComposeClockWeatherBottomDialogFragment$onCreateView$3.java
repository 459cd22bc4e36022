package com.torrovex.launcher.widget.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;

import java.util.ArrayList;

import unnamed.ListUpdateTask;
import unnamed.ResultCallback;

/**
 * Receives the widget list, first the cached one then any updated one, and applies it on the UI
 * thread.
 */
public final class ComposeClockWeatherBottomDialogFragment$onCreateView$3
        implements ResultCallback<ArrayList<NodeBean<ComposeWidgetBean>>> {
    final View inflateRoot;
    final ArrayList<ComposeWidgetBean> arrayList;
    final RecyclerView rvWidgetList;
    final View progressView;

    public ComposeClockWeatherBottomDialogFragment$onCreateView$3(View view, ArrayList<ComposeWidgetBean> list,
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
        // Posting keeps the shared list's change on the UI thread the adapter runs on.
        inflateRoot.post(new ListUpdateTask(arrayList, ComposeClockWeatherReqUtil.parseNode(fileBeans), rvWidgetList, progressView, 0));
    }

    @Override
    public void onUpgrade(String str) {
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<ComposeWidgetBean>> fileBeans) {
        // An update is applied only when its size differs; same-size content changes are ignored.
        ArrayList<ComposeWidgetBean> arrayList2 = ComposeClockWeatherReqUtil.parseNode(fileBeans);
        if (arrayList2.size() != arrayList.size()) {
            inflateRoot.post(new ListUpdateTask(arrayList, arrayList2, rvWidgetList, progressView, 0));
        }
    }
}
