package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    s76 onApplyWindowInsets(View v, s76 insets);
}
