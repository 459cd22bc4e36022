/*
 * Background task that measures the data partition and counts launcher activities, then fills the
 * storage screen's two texts and its usage ring. doInBackground stores its three results in
 * fields, and onPostExecute, run afterwards on the main thread, reads them back.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.StorageManageActivity;

/** Reads the data partition's free space and the number of apps with a launcher entry, then shows them on the storage screen. */
public final class StorageLoadTask extends AsyncTask<Integer, Void, Void> {
    public final StorageManageActivity activity;
    public long totalSize;
    public long availableSize;
    public int installedCount;

    public StorageLoadTask(StorageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        // StatFs on the data directory gives the byte totals of the partition holding app internal
        // data.
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        totalSize = stat.getTotalBytes();
        availableSize = stat.getAvailableBytes();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Counts matching activities, not packages, so an app with two launcher entries adds two.
        installedCount = activity.getPackageManager().queryIntentActivities(launcherIntent, 0).size();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The activity may have been closed while the work ran; its views are left alone then.
        if (activity.isFinishing()) {
            return;
        }
        activity.availableSpaceText.setText(activity.getString(R.string.remain_storage_card2,
                Formatter.formatFileSize(activity, availableSize)));
        activity.installedAppText.setText(activity.getString(R.string.sidebar_installed_apps, installedCount));
        // The ring shows the used share in degrees, 90 for a quarter used.
        activity.circleDrawable.sweepAngle = (int) ((float) (totalSize - availableSize) / Math.max(1, totalSize) * 360.0f);
        // Setting the field schedules no redraw, hence invalidateSelf; with 64 GB total and 16 GB
        // free the ring gets 270 degrees, and Math.max makes a zero total give 0 instead of a NaN
        // cast.
        activity.circleDrawable.invalidateSelf();
    }
}
