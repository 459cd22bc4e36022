/*
 * Each tap builds a fresh colour dialog for the sheet's colour at selectMode and shows it from the
 * parent fragment manager. The dialog gets a kind-0 ColorSelectListener, so the sheet refreshes
 * after an edit.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.ColorInfo;

/**
 * ClickDispatcher's case 4, carried here while ClickDispatcher stays out of the build: a tap on the colour sheet's
 * second swatch opens the colour dialog for the second colour (selectMode 1). The first swatch's listener
 * (ViewClickDispatcher kind 2, which the first commit lacks) is the same for the first colour (selectMode 0). Point
 * the second swatch back at {@code new ClickDispatcher(4, this)} once ClickDispatcher compiles.
 */
public final class ColorSwatchClickListener implements View.OnClickListener {
    public final int selectMode;
    public final Object target;

    public ColorSwatchClickListener(int selectMode, ColorEditBottomFragment target) {
        this.selectMode = selectMode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The dialog is hosted by the sheet's parent manager, not by the sheet's child manager.
        FragmentManager fragmentManager = ((ColorEditBottomFragment)target).getParentFragmentManager();
        ColorInfo colorinfo = ((ColorEditBottomFragment)target).getColorInfo();
        ColorSelectListener colorselectlistener = new ColorSelectListener(0, (ColorEditBottomFragment)target);
        ColorSelectDialog colorselectdialog = new ColorSelectDialog();
        // These fields are set before show, because onCreateDialog reads them when the dialog is
        // built.
        colorselectdialog.selectMode = selectMode;
        colorselectdialog.colorInfo = colorinfo;
        colorselectdialog.listener = colorselectlistener;
        // The tag ColorSelectFragment lets the manager find the dialog by name.
        colorselectdialog.show(
                fragmentManager,
                "ColorSelectFragment");
    }
}
