package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * kind selects the target: 0 handles feedback results in MainActivity, and any other value handles
 * wallpaper results.
 */
public final class ResultHandler extends Handler {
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
                // Codes: 100 is a sent feedback, 200 is a failure, 300 means loaded messages.
                if (i2 != 100) {
                    if (i2 != 200) {
                        if (i2 == 300) {
                            if (!(mainActivity.pendingMessage == null || mainActivity.pendingMessage.equals(""))) {
                                mainActivity.messages.addAll(WithContextHelper.parseMessages(mainActivity.pendingMessage));
                            }
                            mainActivity.messageAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    mainActivity.progressDialog.cancel();
                    CoroutineUtils.makeToast(mainActivity, 0, mainActivity.getResources().getString(R.string.feedback_fail)).show();
                    // On failure the unsent content is kept in the cache so it can be restored.
                    mainActivity.cacheEditor.putString("content_cache", mainActivity.content);
                    mainActivity.cacheEditor.commit();
                    break;
                }
                mainActivity.progressDialog.cancel();
                mainActivity.typeGroup.clearCheck();
                CoroutineUtils.makeToast(mainActivity, 0, mainActivity.getResources().getString(R.string.feedback_succeed)).show();
                // The new entry shows the send time in its url field and the content as its title.
                // It is inserted at the top of the list.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mainActivity.fetchTask = new FileRecord();
                mainActivity.fetchTask.url = simpleDateFormat.format(new Date());

                mainActivity.fetchTask.title = mainActivity.content;
                mainActivity.fetchTask.index = 0;
                mainActivity.fetchTask.enabled = true;
                mainActivity.messages.add(0, mainActivity.fetchTask);
                // After success, the cached draft is cleared and the form is reset.
                mainActivity.cacheEditor.putString("content_cache", "");
                mainActivity.cacheEditor.commit();
                mainActivity.messageEdit.setText("");
                mainActivity.addImageText.setText(mainActivity.getResources().getString(R.string.feedback_add_image));
                mainActivity.deleteImageView.setVisibility(View.GONE);
                mainActivity.imageView.setVisibility(View.VISIBLE);
                mainActivity.addImageLayout.setClickable(true);
                mainActivity.messageAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) appCompatActivity;
                if (message.what == 1001) {
                    // 1001 hides the progress view and shows the failure toast. 1002 shows the
                    // success toast.
                    wallpaperSetActivity.findViewById(R.id.watting).setVisibility(4);
                    ToastUtils.create(R.string.error_set_wallpaper_fail, wallpaperSetActivity.getApplicationContext(), 0).show();
                }
                if (message.what == 1002) {
                    ToastUtils.create(R.string.set_wallpaper_success, wallpaperSetActivity.getApplicationContext(), 1).show();
                }
                break;
            }
        }
        super.handleMessage(message);
    }
}
