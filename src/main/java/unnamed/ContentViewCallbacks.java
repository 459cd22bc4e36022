/*
 * Gives full-screen ad handlers a base that sets a fresh LinearLayout as the activity's content
 * view and then hands it to the subclass through onContentViewReady. Every lifecycle, back-press
 * and configuration callback is final and empty. A failure to show returns Unit at once, so a
 * subclass supplies only the layout step.
 */
package unnamed;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ContentViewCallbacks implements FullScreenAdHandler {
    @Override // FullScreenAdHandler
    public final void setupContentView(ComponentActivity activity) {
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        // The container is already attached when the subclass receives it, so views added to it
        // appear without another setContentView call.
        onContentViewReady(activity, container);
    }

    public abstract void onContentViewReady(ComponentActivity activity, LinearLayout container);

    @Override // FullScreenAdHandler
    public final void onStart() {
    }

    @Override // FullScreenAdHandler
    public final void onStop() {
    }

    @Override // FullScreenAdHandler
    public final void onDestroy2() {
    }

    @Override // FullScreenAdHandler
    public final void onRestart() {
    }

    @Override // FullScreenAdHandler
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override // FullScreenAdHandler
    public final void onPause() {
    }

    @Override // FullScreenAdHandler
    public final void onResume() {
    }

    @Override // FullScreenAdHandler
    public final void onBackPressed() {
    }

    @Override // FullScreenAdHandler
    public final Object onAdFailedToShow(FullScreenContentError fullScreenContentError, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
