/*
 * Shows a bottom sheet that lists a widget's clock styles in a two-column grid, loaded from a JSON
 * file named after fileBase inside folder. The caller must set widgetView, folder and fileBase
 * before the view is created; without widgetView the sheet closes itself. Saved state is thrown
 * away both on creation and on save, so the sheet is never restored after recreation. Both the
 * dialog setup and onStart make the system bars transparent over an undimmed background.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.oreo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class WidgetRequestDialog extends BottomSheetDialogFragment {

    public ComposeWidgetView widgetView;
    public int widgetId;
    public String folder = "";
    public String fileBase = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without instance retention, a configuration change recreates the fragment, and the new
        // one has no widgetView.
        this.setRetainInstance(false);
        if (savedInstanceState != null) {
            // The incoming bundle is emptied after the superclass has read it, in line with
            // onSaveInstanceState saving nothing.
            savedInstanceState.clear();
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0F);
            // Clearing FLAG_DIM_BEHIND with a dim of 0 leaves the content behind
            // fully visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // DeviceFlags.setupWindow runs before the status bar colour is set, so the transparent
            // colour set next is applied last.
            DeviceFlags.setupWindow(this.getContext(), window);
            window.setStatusBarColor(0);
            // The contrast-enforcement setters exist only from API 29, so older devices skip them.
            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
                window.setStatusBarContrastEnforced(false);
            }
        }

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // widgetView is never saved, so a recreated sheet lands here and closes;
        // dismissAllowingStateLoss does not fail if state was already saved.
        if(widgetView == null) {
            this.dismissAllowingStateLoss();
            return null;
        }

        View layout = inflater.inflate(R.layout.lib_widget_req_dialog_layout, container, false);
        RecyclerView rv = (RecyclerView)layout.findViewById(R.id.rv);
        View progress = layout.findViewById(R.id.progress);
        Switch autoRedownload = (Switch)layout.findViewById(R.id.auto_redownload);
        // Progress is shown before the load is requested; both the adapter and LoaderContext
        // receive this view.
        progress.setVisibility(View.VISIBLE);

        // The grid has two columns; WidgetSpanLookup decides how many each item takes. Its spacing is
        // the clock styles' (DispatchRunnable6 case 2, whose GridSpacingDecoration the first commit lacks).
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        // One list is shared by the span lookup, the grid setup task, the adapter and the loader
        // callback, so each sees items added later.
        ArrayList widgets = new ArrayList<>();
        layoutManager.setSpanSizeLookup(new WidgetSpanLookup(widgets));
        // A zero-delay post defers the grid setup to a later message on the UI thread instead of
        // running it during inflation.
        layout.postDelayed(new GridSetupTask(rv, widgets, 1), 0L);
        rv.setAdapter(new WidgetThemeAdapter(this, widgets, rv, progress));

        // Load the clock styles from the widget's json file
        Context context = requireContext();
        LoaderContext callback = new LoaderContext(layout, widgets, rv, progress);
        // The type token tells the loader to parse entries as ClockFreeStyleBean.
        Type type = TypeToken.get(ClockFreeStyleBean.class).getType();
        // For fileBase "clock" the requested file is clock.json; with the default empty fileBase
        // it is just .json.
        String fileName = fileBase.concat(".json");
        ResourceLoader.requestNodes(context, folder, fileName, fileBase, callback, type);

        return layout;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Super is not called and the bundle is cleared, so no fragment or dialog state survives
        // for restoring.
        outState.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The transparent colours are applied again after super.onStart, now also to the
        // navigation bar.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setStatusBarColor(0);
                window.setNavigationBarColor(0);
                if (Build.VERSION.SDK_INT >= 29) {
                    window.setNavigationBarContrastEnforced(false);
                    window.setStatusBarContrastEnforced(false);
                }
            }
        }

    }
}
