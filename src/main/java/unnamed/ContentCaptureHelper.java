/*
 * Static pass-throughs to ContentCaptureSession, each forwarding its arguments unchanged and
 * returning whatever the session returns. A caller first builds an id or a ViewStructure with the
 * new methods and reports it with notifyViewAppeared. Later it reports text changes or removals
 * against the same ids. The platform class exists from API level 29, so callers on lower levels
 * must not reach these methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureHelper {
    /**
     * virtualId names a child inside the host identified by hostInputToken, and the returned id
     * stands for that pair.
     */
    public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId hostInputToken, long virtualId) {
        return contentCaptureSession.newAutofillId(hostInputToken, virtualId);
    }

    public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View hostView) {
        return contentCaptureSession.newViewStructure(hostView);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure structure) {
        contentCaptureSession.notifyViewAppeared(structure);
    }

    public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence text) {
        contentCaptureSession.notifyViewTextChanged(autofillId, text);
    }

    /**
     * Reports several virtual children of one host as gone in a single call.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId hostAutofillId, long[] disappearedChildAutofillIds) {
        contentCaptureSession.notifyViewsDisappeared(hostAutofillId, disappearedChildAutofillIds);
    }
}
