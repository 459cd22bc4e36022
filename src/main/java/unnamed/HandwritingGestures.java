/*
 * Declares on an EditorInfo which stylus handwriting gestures the editor accepts and which of them
 * it can preview, through one shared instance.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;

public final class HandwritingGestures {
    public static final HandwritingGestures INSTANCE = new HandwritingGestures();

    public final void applyTo(EditorInfo editorInfo) {
        // Seven gesture classes are accepted; the first four come from helper methods, and those
        // same four are the only ones offered for preview.
        Class[] supportedGestures = new Class[]{LogUtils.selectGesture(),
                GestureClasses.deleteGesture(), LogUtils.selectRangeGesture(),
                GestureClassesExtra.deleteRangeGesture(), JoinOrSplitGesture.class,
                InsertGesture.class, RemoveSpaceGesture.class};

        // These EditorInfo setters and the gesture classes exist only from Android API 34, so
        // callers must check the version first.
        editorInfo.setSupportedHandwritingGestures(ScreenInfo.toGestureSet(supportedGestures));

        Class[] supportedPreviews = new Class[]{LogUtils.selectGesture(),
                GestureClasses.deleteGesture(), LogUtils.selectRangeGesture(),
                GestureClassesExtra.deleteRangeGesture()};
        editorInfo.setSupportedHandwritingGesturePreviews(ColorSetUtils.toPreviewSet(supportedPreviews));
    }
}
