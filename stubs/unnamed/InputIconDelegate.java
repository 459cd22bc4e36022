/* Stand-in for the Places SDK's autocomplete input (not served): its text field and the icon beside it. */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class InputIconDelegate {
    public EditText inputView;
    public View iconView;
}
