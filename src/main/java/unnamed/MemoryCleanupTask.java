/*
 * Reads system memory figures off the UI thread and shows them on a CleanupToolView.
 * doInBackground fills the fields with total and used bytes, plus formatted used and free text.
 * onPostExecute, run afterwards on the main thread, writes those values into whichever of the
 * view's text views and progress bar are non-null. The fields are the only channel between the two
 * steps.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.CleanupToolView;

public final class MemoryCleanupTask extends AsyncTask {
    public final CleanupToolView view;
    /**
     * Total system memory in bytes, set in doInBackground.
     */
    public long startTime;
    public long usedMemory;
    public String usedText;
    public String freeText;

    public MemoryCleanupTask(CleanupToolView cleanupToolView) {
        super();
        this.view = cleanupToolView;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Integer[] params = (Integer[]) objArr;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) this.view.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        this.startTime = memoryInfo.totalMem;
        // Used memory is total minus available; e.g. 8 GB total with 3 GB available gives 5 GB
        // used.
        this.usedMemory = startTime - memoryInfo.availMem;

        this.usedText = Formatter.formatFileSize(this.view.context, usedMemory);
        this.freeText = Formatter.formatFileSize(this.view.context, memoryInfo.availMem);

        // Returns null, so onPostExecute receives null and its Integer cast succeeds.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Integer num = (Integer) obj;
        super.onPostExecute(num);

        if (this.view.usedMemText != null) {
            TextView usedView = this.view.usedMemText;
            int resId = R.string.clean_memory_used_card2;
            String str = this.usedText;
            usedView.setText(this.view.context.getString(resId, str));
        }

        if (this.view.lastMemText != null) {
            TextView freeView = this.view.lastMemText;
            int resId = R.string.clean_memory_free_card2;
            String str = this.freeText;
            freeView.setText(this.view.context.getString(resId, str));
        }

        if (this.view.memoryProgress != null) {
            ProgressBar progressBar = this.view.memoryProgress;
            long total = this.startTime;
            long usedMem = this.usedMemory;
            // Used memory as a rounded percentage of total, divided in float to avoid integer
            // truncation; e.g. 5 of 8 GB gives 62.5, rounded to 63.
            int progress = Math.round((float) usedMem / total * 100.0F);
            progressBar.setProgress(progress);
        }
    }
}
