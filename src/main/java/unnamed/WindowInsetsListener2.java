package unnamed;

import android.view.View;

public interface WindowInsetsListener2 {
   /**
    * Returns the insets to pass on after this listener has handled them.
    */
   s76 onApplyWindowInsets2(View v, s76 insets, VersionNumber versionInfo);
}
