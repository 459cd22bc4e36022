/*
 * Handles the result of a download for one clock bean chosen in the clock-style dialog. Error and
 * progress reports are ignored. On success, a ClockStyleApplyRunnable is queued on the UI thread
 * with the progress view, the bean and the dialog.
 */
package com.torrovex.launcher.widget.custom;

import android.app.Activity;
import android.view.View;

import unnamed.ClockStyleApplyRunnable;
import unnamed.ProgressCallback;

public final class BeanProgressCallback implements ProgressCallback {
    final SamsungClockWidgetBottomDialogFragment fragment;
    final View progress;
    final SamsungClockWidgetBean bean;

    public BeanProgressCallback(final SamsungClockWidgetBottomDialogFragment fragment, final View view, final SamsungClockWidgetBean bean) {
        this.fragment = fragment;
        this.progress = view;
        this.bean = bean;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onProgress(final long done, final long total) {
    }

    @Override
    public final void onSuc() {
        // getActivity returns null once the fragment is detached, so a download that finishes
        // after the dialog has closed changes nothing.
        final Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClockStyleApplyRunnable(this.progress, this.bean, this.fragment));
        }
    }
}
