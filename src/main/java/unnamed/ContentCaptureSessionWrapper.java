/*
 * Pairs a content capture session with the view that hosts its virtual nodes. It forwards node id
 * creation, text changes and disappearance to the session.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/** A view's content capture session, by node id (TaskRunnable4 case 7; API 29 and up). Not in the first commit. */
public final class ContentCaptureSessionWrapper {
    public final ContentCaptureSession session;
    public final View view;

    public ContentCaptureSessionWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public AutofillId newAutofillId(int id) {
        // A view that has no autofill id yet gives null, so callers must check the result before
        // passing it to the notify methods.
        AutofillId hostId = view.getAutofillId();
        return hostId == null ? null : session.newAutofillId(hostId, id);
    }

    public void notifyViewTextChanged(AutofillId id, String text) {
        session.notifyViewTextChanged(id, text);
    }

    public void notifyViewDisappeared(AutofillId id) {
        session.notifyViewDisappeared(id);
    }
}
