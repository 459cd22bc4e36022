/*
 * Handles messages for one of two activities, chosen by kind. For kind 0 the activity is the
 * feedback MainActivity: what 100 records a successful submission, 200 a failure, and 300 appends
 * parsed pending messages to the list. Any other kind treats it as WallpaperSetActivity and shows
 * a toast for what 1001 or 1002. Other what values change nothing. The no-argument Handler
 * constructor binds the handler to the creating thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ResultHandler extends Handler {
    /**
     * Only 0 selects MainActivity handling, and every other value casts to WallpaperSetActivity,
     * so the activity passed must match the kind.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ResultHandler(AppCompatActivity appCompatActivity, int i) {
        super();
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0: {
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                int i2 = message.what;
                if (i2 != 100) {
                    if (i2 != 200) {
                        if (i2 == 300) {
                            // A null or empty pending string is skipped, but the adapter is
                            // refreshed either way.
                            if (!(mainActivity.mPendingMessage == null || mainActivity.mPendingMessage.equals(""))) {
                                mainActivity.mMessages.addAll(WithContextHelper.parseMessages(mainActivity.mPendingMessage));
                            }
                            mainActivity.mAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    // On failure the dialog closes, a failure toast shows, and the current content
                    // is committed to the cache so the text is kept.
                    mainActivity.mProgressDialog.cancel();
                    MetadataReader.makeText(mainActivity, 0, mainActivity.getResources().getString(R.string.feedback_fail)).show();
                    mainActivity.mCacheEditor.putString("content_cache", mainActivity.mContent);
                    mainActivity.mCacheEditor.commit();
                    break;
                }
                // On success the sent content goes to the top of the list as a new FileRecord
                // stamped with the current time, the cached draft is cleared, and the input and
                // image controls are reset.
                mainActivity.mProgressDialog.cancel();
                mainActivity.mTypeGroup.clearCheck();
                MetadataReader.makeText(mainActivity, 0, mainActivity.getResources().getString(R.string.feedback_succeed)).show();
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mainActivity.mUploadTask = new FileRecord();
                mainActivity.mUploadTask.url = simpleDateFormat.format(new Date());

                mainActivity.mUploadTask.title = mainActivity.mContent;
                mainActivity.mUploadTask.index = 0;
                mainActivity.mUploadTask.enabled = true;
                mainActivity.mMessages.add(0, mainActivity.mUploadTask);
                mainActivity.mCacheEditor.putString("content_cache", "");
                mainActivity.mCacheEditor.commit();
                mainActivity.mMessageEdit.setText("");
                mainActivity.mAddTv.setText(mainActivity.getResources().getString(R.string.feedback_add_image));
                mainActivity.mDelTv.setVisibility(View.GONE);
                mainActivity.mImageView.setVisibility(View.VISIBLE);
                mainActivity.mAddLl.setClickable(true);
                mainActivity.mAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) appCompatActivity;
                // 1001 hides the progress view and reports failure, and 1002 reports success; the
                // two checks are independent.
                if (message.what == 1001) {
                    wallpaperSetActivity.findViewById(R.id.watting).setVisibility(View.INVISIBLE);
                    Toast.makeText(wallpaperSetActivity.getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
                if (message.what == 1002) {
                    Toast.makeText(wallpaperSetActivity.getApplicationContext(), R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
        super.handleMessage(message);
    }
}
