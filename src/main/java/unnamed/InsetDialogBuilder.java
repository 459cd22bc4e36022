/*
 * Builds Material-styled alert dialogs whose window background is a rounded surface drawable inset
 * from the screen edges. The constructor themes the context, reads the four insets and the surface
 * color from the alert dialog style, and prepares the drawable. create() then builds the dialog,
 * copies the window's elevation to the drawable, wraps the drawable in an InsetDrawable and
 * installs a touch listener. Callers set content through the set* methods, which either forward to
 * the base builder or write DialogParams directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;

import com.welrovan.oreo.R;

import java.util.WeakHashMap;

public final class InsetDialogBuilder extends DialogBuilder {
    /**
     * Inset rect in pixels, already resolved for layout direction.
     */
    public final Rect background;
    /**
     * Window background drawable; the constructor always stores a SurfaceDrawable here.
     */
    public Drawable insets;

    public InsetDialogBuilder(Context context, int i2) {
        // themedContext and resolveTheme run in the super call because the base builder needs the
        // final context and theme id from the start.
        super(themedContext(context), resolveTheme(context, i2));
        Context context2 = ((DialogParams) this.params).context;
        Resources.Theme theme = context2.getTheme();
        AppLifecycle.checkTheme(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        AppLifecycle.checkAttributes(context2, null, StyleableIds.alertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, new int[0]);
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, StyleableIds.alertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Attribute indices 2, 3, 1 and 0 hold the start, top, end and bottom insets, and each
        // falls back to the dimension resource of the matching name.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start)), obtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top)), obtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end)), obtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom)));
        obtainStyledAttributes.recycle();
        // In right-to-left layouts the start and end insets swap sides.
        this.background = new Rect(context2.getResources().getConfiguration().getLayoutDirection() == 1 ? rect.right : rect.left, rect.top, context2.getResources().getConfiguration().getLayoutDirection() != 1 ? rect.right : rect.left, rect.bottom);
        // The surface color theme attribute is the fallback when the style sets no color at index
        // 4.
        int w = ColorResolver.resolveColor(context2, R.attr.colorSurface, InsetDialogBuilder.class.getCanonicalName());
        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(null, StyleableIds.alertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int color = obtainStyledAttributes2.getColor(4, w);
        obtainStyledAttributes2.recycle();
        SurfaceDrawable surfaceDrawable = new SurfaceDrawable(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        surfaceDrawable.initOverlay(context2);
        surfaceDrawable.setFillColor(ColorStateList.valueOf(color));
        // On API 28 and up, the platform dialogCornerRadius overrides the shape only when it
        // resolves to a dimension (type 5) that is not negative.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((DialogParams) this.params).context.getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                surfaceDrawable.setCornerRadius(dimension);
            }
        }
        this.insets = surfaceDrawable;
    }

    private static Context themedContext(Context context) {
        TypedValue value = ThemeAttrs.resolve(context, R.attr.materialAlertDialogTheme);
        // A missing materialAlertDialogTheme attribute gives 0, which leaves the context wrapped
        // only for the alert dialog style.
        int themeId = value == null ? 0 : value.data;
        Context themed = AppLifecycle.wrapContext(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (themeId != 0) {
            themed = new ThemedContextWrapper(themed, themeId);
        }
        return themed;
    }

    private static int resolveTheme(Context context, int i2) {
        // A theme id of 0 means the theme attribute's value is used instead, and that value is
        // itself 0 when the attribute is unset.
        if (i2 == 0) {
            TypedValue value = ThemeAttrs.resolve(context, R.attr.materialAlertDialogTheme);
            return value == null ? 0 : value.data;
        }
        return i2;
    }

    // The base setters are blocked; callers use the setters below instead.
    @Override // unnamed.DialogBuilder
    public final DialogBuilder applyPositiveButton(int i2, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override // unnamed.DialogBuilder
    public final DialogBuilder applyNegativeButton(int i2, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override // unnamed.DialogBuilder
    public final DialogBuilder applyTitle(int i2) {
        throw null;
    }

    public final void setAdapter(BaseAdapter baseAdapter) {
        super.applyAdapter(baseAdapter, null);
    }

    /**
     * Clearing the layout resource id makes the given view the one used for the dialog content.
     */
    public final void setCustomView(View view) {
        DialogParams params = (DialogParams) this.params;
        params.view = view;
        params.viewLayoutResId = 0;
    }

    public final void setMessage(int i2) {
        DialogParams params = (DialogParams) this.params;
        // The message text is resolved from the resource immediately, in the builder's themed
        // context.
        params.message = params.context.getText(i2);
    }

    public final void setNegativeButton(int i2, DialogInterface.OnClickListener onClickListener) {
        super.applyNegativeButton(i2, onClickListener);
    }

    public final void setNeutralButton(String str, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) this.params;
        // Unlike the other setters, the neutral button takes literal text rather than a resource
        // id.
        params.neutralButtonText = str;
        params.neutralButtonListener = onClickListener;
    }

    public final void setPositiveButton(int i2, DialogInterface.OnClickListener onClickListener) {
        super.applyPositiveButton(i2, onClickListener);
    }

    public final void setTitle(int i2) {
        super.applyTitle(i2);
    }

    @Override // unnamed.DialogBuilder
    public final ThemedAlertDialog create() {
        ThemedAlertDialog dialog = super.create();
        // The window exists only after super.create(), so the background and touch listener are
        // set here rather than in the constructor.
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = this.insets;
        if (drawable instanceof SurfaceDrawable) {
            SurfaceDrawable surfaceDrawable = (SurfaceDrawable) drawable;
            WeakHashMap viewMap = ViewSupport.viewMap;
            // The drawable takes the decor view's elevation; any other drawable type is used
            // unchanged.
            surfaceDrawable.setElevation(ViewMetrics.getElevation(decorView));
        }
        Rect rect = this.background;
        window.setBackgroundDrawable(new InsetDrawable(this.insets, rect.left, rect.top, rect.right, rect.bottom));
        // The touch listener receives the dialog and the same inset rect that is used for the
        // background.
        decorView.setOnTouchListener(new InsetTouchListener(dialog, this.background));
        return dialog;
    }
}
