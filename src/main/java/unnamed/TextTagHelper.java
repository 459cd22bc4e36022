/*
 * Exposes a view's text as a tagged property, reading and writing it through ViewTextAccess.
 * Values count as different only when TextUtils.equals says the sequences differ, so two nulls are
 * equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class TextTagHelper extends ViewTagProperty {
    @Override
    public final Object getValue(View view) {
        return ViewTextAccess.getText(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewTextAccess.setText(view, (CharSequence) value);
    }

    @Override
    public final boolean valuesDiffer(Object first, Object second) {
        return !TextUtils.equals((CharSequence) first, (CharSequence) second);
    }
public TextTagHelper(int tagKey,Class type,int flags,int minVersion){
super(tagKey,type,flags,minVersion);
}
}
