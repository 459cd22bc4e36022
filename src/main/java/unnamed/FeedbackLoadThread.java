/*
 * Restores the feedback screen's saved messages on a background thread. It reads the whole file
 * that FeedbackSaveRunnable writes as UTF-8 text, then sends message 300 to the activity's
 * handler.
 */
package unnamed;

import com.example.feedback_client.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads the messages the feedback screen kept last time, and hands them to it (300). */
public final class FeedbackLoadThread extends Thread {
    public final MainActivity activity;

    public FeedbackLoadThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File file = new File(activity.getFilesDir(), FeedbackSaveRunnable.FILE_NAME);
        // Without a saved file, nothing is read and nothing is posted to the handler.
        if (!file.exists()) {
            return;
        }
        try {
            // The text is stored in the activity before the message is sent, so the handler finds
            // it already set.
            activity.mPendingMessage = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            activity.mUploadAsynTask.sendEmptyMessage(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
