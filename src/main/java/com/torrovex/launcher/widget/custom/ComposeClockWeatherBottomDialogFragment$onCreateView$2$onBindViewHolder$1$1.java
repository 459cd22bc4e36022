package com.torrovex.launcher.widget.custom;

import android.app.Activity;
import android.view.View;

import unnamed.ClockWeatherStyleApplyRunnable;
import unnamed.ProgressCallback;

/**
 * Download callback for a chosen widget type; errors and progress are ignored.
 */
public final class ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1 implements ProgressCallback {
    final ComposeClockWeatherBottomDialogFragment fragment;
    final View progressView;
    final String type;

    public ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1(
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
        Activity hostActivity = fragment.getActivity();
        // A detached fragment has no activity, so the result is then dropped.
        if (hostActivity != null) {
            hostActivity.runOnUiThread(
                    new ClockWeatherStyleApplyRunnable(fragment, this, progressView, type));
        }
    }
}
