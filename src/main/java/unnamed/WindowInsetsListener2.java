/*
 * Callback that receives a view's insets together with a VersionNumber and returns the insets to
 * apply.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener2 {
   WindowInsetsCompat onApplyWindowInsets2(View v, WindowInsetsCompat insets, VersionNumber versionInfo);
}
