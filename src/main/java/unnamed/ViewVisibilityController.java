package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Attaches a view to a container and toggles its visibility.
 */
public interface ViewVisibilityController {
  void attach(View view, ViewGroup container);

  void setVisibility(int visibility);
}
