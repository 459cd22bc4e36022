package unnamed;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.CleanupToolView;

public final class MemoryCleanupTask extends AsyncTask {
    public final CleanupToolView view;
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
        this.startTime = MemoryInfo.totalMemory();
        this.usedMemory = startTime - MemoryInfo.availableMemory(this.view.context);

        this.usedText = SizeFormatter.format(usedMemory);
        this.freeText = SizeFormatter.format(MemoryInfo.availableMemory(this.view.context));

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
            int progress = Math.round((float) usedMem / total * 100.0F);
            progressBar.setProgress(progress);
        }
    }
}
