/*
 * A progress dialog made with the given theme; once it is created, its whole content is replaced
 * by the given layout, so the standard progress views are not shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Progress dialog of the theme store shown while something downloads or applies; its content is
 * the layout it is given.
 */
public final class ApplyingDialog extends ProgressDialog {
    public final int layoutId;

    public ApplyingDialog(int theme, Context context, int layoutId) {
        super(context, theme);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
