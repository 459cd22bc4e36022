/*
 * Contract for a full-screen ad controller that is shown, attached to a ComponentActivity and
 * dismissed, and that receives the activity's lifecycle and configuration callbacks. It handles a
 * FullScreenContentError as a suspending call that takes a Continuation.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.ComponentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.Continuation;

public interface FullScreenAdHandler {
  Object handleError(FullScreenContentError error, Continuation continuation);

  void show();

  void attach(ComponentActivity activity);

  void dismiss();

  void onStart();

  void onStop();

  void onRestart();

  void onConfigurationChanged(Configuration newConfig);

  void onDestroy();

  void onPause();

  void onResume();
}
