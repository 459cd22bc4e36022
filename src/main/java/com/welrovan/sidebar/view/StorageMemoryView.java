/*
 * A storage card that inflates its layout in the constructor but fills it only when refresh() is
 * called. StatFs on the data partition runs on the thread pool, and the results go to the
 * storage_used and storage_total texts and the storage_progress bar back on the main thread.
 * totalSize and usedSize are written by the background step and read only after it finishes.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.slidingmenu.BaseContainer;

/** The storage card of the com.welrovan.android13 build: used and total storage and a bar. */
public class StorageMemoryView extends BaseContainer {
    public AsyncTask loadTask;
    public long totalSize;
    public long usedSize;

    public StorageMemoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.sidebar_storage_memory_layout, this);
    }

    /** Measures the data partition off the main thread and shows it. */
    public void refresh() {
        // Each call starts a new task and overwrites loadTask; earlier tasks still run to the end
        // and write the same views.
        loadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
                totalSize = stat.getTotalBytes();
                usedSize = totalSize - stat.getAvailableBytes();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                ((TextView) findViewById(R.id.storage_used)).setText(Formatter.formatFileSize(getContext(), usedSize));
                ((TextView) findViewById(R.id.storage_total)).setText("/ " + Formatter.formatFileSize(getContext(), totalSize));
                ((ProgressBar) findViewById(R.id.storage_progress)).setProgress((int) (usedSize * 100 / Math.max(1, totalSize)));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
