/*
 * Dropdown list popup for an AppCompatSpinner, which supplies the prompt text, a horizontal offset
 * and the adapter. showPopup first computes width and horizontal position from the spinner's size
 * and padding and from the popup background's padding. It then shows the list with the spinner's
 * current selection selected and checked. On a show that was not already visible, it also adds a
 * global layout listener to the spinner and hands that listener to the popup's dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class SpinnerPopupWindow extends ListPopupWindow implements SpinnerPopupContract {
    /**
     * Kept as a DropDownListAdapter so its item widths can be measured. setAdapter casts after the
     * base class stores the adapter, so another ListAdapter type throws there.
     */
    public DropDownListAdapter adapter;
    public final AppCompatSpinner spinner;
    public CharSequence prompt;
    public final Rect tempRect = new Rect();
    public int horizontalOffset;

    public SpinnerPopupWindow(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;
        o = spinner;
        y = true;
        z.setFocusable(true);
        p = new DropdownItemClickListener(this);
    }

    @Override
    public final CharSequence getPromptText() {
        return this.prompt;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setHorizontalOriginalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        ViewTreeObserver viewTreeObserver;
        PopupWindow popupWindow = this.z;
        // Visibility is read before show(), so the layout listener below is added only on a first
        // show and repeated calls do not stack listeners.
        boolean isShowing = popupWindow.isShowing();
        computeDropDownGeometry();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED; choice mode 1 below is
        // ListView.CHOICE_MODE_SINGLE.
        popupWindow.setInputMethodMode(2);
        show();
        DropDownList list = this.c;
        list.setChoiceMode(1);
        list.setTextDirection(textDirection);
        list.setTextAlignment(textAlignment);
        AppCompatSpinner spinner = this.spinner;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        DropDownList shownList = this.c;
        // The selection is applied only when the popup is actually showing and a list exists.
        if (popupWindow.isShowing() && shownList != null) {
            shownList.setListSelectionHidden(false);
            shownList.setSelection(selectedItemPosition);
            if (shownList.getChoiceMode() != 0) {
                shownList.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing && (viewTreeObserver = spinner.getViewTreeObserver()) != null) {
            GlobalLayoutListener layoutListener = new GlobalLayoutListener(2, this);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            popupWindow.setOnDismissListener(new PopupLayoutListener(this, layoutListener));
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = (DropDownListAdapter) listAdapter;
    }

    public final void computeDropDownGeometry() {
        Drawable background = this.z.getBackground();
        AppCompatSpinner appCompatSpinner = this.spinner;
        // The spinner's shared rect receives the background padding, or is zeroed when there is no
        // background. The -2 case reads it again for the screen clamp, so this step must come
        // first.
        Rect rect = appCompatSpinner.h;
        int paddingOffset;
        if (background != null) {
            background.getPadding(rect);
            if (appCompatSpinner.getLayoutDirection() == 1) {
                paddingOffset = rect.right;
            } else {
                paddingOffset = -rect.left;
            }
        } else {
            paddingOffset = 0;
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = appCompatSpinner.getPaddingLeft();
        int paddingRight = appCompatSpinner.getPaddingRight();
        int width = appCompatSpinner.getWidth();
        int dropDownWidth = appCompatSpinner.g;
        // Example for -2: a 1080 screen with padding 16 per side caps content at 1048, so content
        // 1200 becomes 1048. A 400 wide spinner with padding 20 per side gives a floor of 360, so
        // 1048 is passed to q.
        if (dropDownWidth == -2) {
            int contentWidth = appCompatSpinner.compatMeasureContentWidth(this.adapter, this.z.getBackground());
            DisplayMetrics displayMetrics = appCompatSpinner.getContext().getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            Rect padding = appCompatSpinner.h;
            int maxWidth = (screenWidth - padding.left) - padding.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            q(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            q((width - paddingLeft) - paddingRight);
        } else {
            q(dropDownWidth);
        }
        // Layout direction 1 is right-to-left. Left-to-right example: paddingLeft 20, offset 0 and
        // a background left padding of 8 give 12.
        this.f = appCompatSpinner.getLayoutDirection() == 1 ? ((width - paddingRight) - this.e) - this.horizontalOffset + paddingOffset : paddingLeft + this.horizontalOffset + paddingOffset;
    }
}
