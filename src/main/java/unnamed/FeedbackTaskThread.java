/*
 * Runs one upload on its own thread. It builds JSON from the activity's pending list and posts it,
 * then empties that list and reports the outcome through the activity's handler.
 */
package unnamed;

import com.example.feedback_client.MainActivity;

/** Posts the pending feedback off the main thread, then tells the screen: 100 when it went through, 200 when not. */
public final class FeedbackTaskThread extends Thread {
    public final int kind;
    public final MainActivity activity;

    public FeedbackTaskThread(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean sent;
        try {
            sent = MainActivity.postFeedback(MainActivity.buildFeedbackJson(activity.mPendingFeedbacks));
        } catch (Exception e) {
            // Any exception counts as a failed send, including one thrown while building the JSON.
            sent = false;
        }
        // The list is emptied whether the post succeeded or not, so items that failed are not kept
        // here for another try.
        activity.mPendingFeedbacks.clear();
        activity.mUploadAsynTask.sendEmptyMessage(sent ? 100 : 200);
    }
}
