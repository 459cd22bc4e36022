package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that holds one of the icon studio's tool panels (ShapeEditFragment, GlossyConfigFragment, ...). */
public class ToolPanelSheet extends BottomSheetDialogFragment {
    public Fragment panel;

    public static void show(FragmentManager manager, Fragment panel, String tag) {
        ToolPanelSheet sheet = new ToolPanelSheet();
        sheet.panel = panel;
        sheet.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout sheet = new FrameLayout(inflater.getContext());
        sheet.setId(View.generateViewId());
        return sheet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (panel != null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), panel).commitNow();
        }
    }
}
