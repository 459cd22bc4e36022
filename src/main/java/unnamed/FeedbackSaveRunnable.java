/*
 * Writes the activity's JSON array as UTF-8 text to a fixed file in the app's private files
 * directory, replacing any earlier copy. FeedbackLoadThread reads the same file back.
 */
package unnamed;

import com.example.feedback_client.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Keeps the feedback screen's messages (its JSON snapshot) for the next time it opens. */
public final class FeedbackSaveRunnable implements Runnable {
    public static final String FILE_NAME = "feedback_messages.json";
    public final MainActivity activity;

    public FeedbackSaveRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Files.write(new File(activity.getFilesDir(), FILE_NAME).toPath(),
                    activity.mJsonArray.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Failures are only logged, so a lost save goes unnoticed by whoever ran this.
            e.printStackTrace();
        }
    }
}
