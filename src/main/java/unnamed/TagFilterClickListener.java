/*
 * Applies the choices from a tag filter popup to a theme list screen. Each of four label groups
 * gives a selected position string, which is merged with the activity's stored choice and turned
 * into a tag from the matching activity list. It then refreshes the adapter, shows or hides the
 * tag container, sends message 6 to themeLoader and closes the popup.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class TagFilterClickListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout brandLayout;
    public final FlowLayout colorLayout;
    public final PopupWindow popupWindow;
    public final FlowLayout sizeLayout;
    public final FlowLayout typeLayout;

    public TagFilterClickListener(NewThemeTabActivity activity, FlowLayout typeLayout, FlowLayout colorLayout, FlowLayout sizeLayout, FlowLayout brandLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.typeLayout = typeLayout;
        this.colorLayout = colorLayout;
        this.sizeLayout = sizeLayout;
        this.brandLayout = brandLayout;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Groups pair by code, not by local name: typeLayout feeds styleName, colorLayout
        // shapeName, sizeLayout colorName and brandLayout liveName.
        String style = typeLayout.getLabelSeletcedPosition();
        String shape = colorLayout.getLabelSeletcedPosition();
        String color = sizeLayout.getLabelSeletcedPosition();
        String live = brandLayout.getLabelSeletcedPosition();

        // A cleared group drops its pick; with no new pick the previous one is kept.
        if (typeLayout.hasDeselected) {
            style = null;
        } else if (style == null) {
            style = activity.styleName;
        }
        activity.styleName = style;

        if (colorLayout.hasDeselected) {
            shape = null;
        } else if (shape == null) {
            shape = activity.shapeName;
        }
        activity.shapeName = shape;

        if (sizeLayout.hasDeselected) {
            color = null;
        } else if (color == null) {
            color = activity.colorName;
        }
        activity.colorName = color;

        if (brandLayout.hasDeselected) {
            live = null;
        } else if (live == null) {
            live = activity.liveName;
        }
        activity.liveName = live;

        // The list is rebuilt from scratch, so tags are always ordered style, shape, color, live.
        activity.selectedThemes.clear();
        ArrayList<String> selectedTags = new ArrayList<>();
        // Stored values must be numeric strings, since Integer.valueOf throws
        // NumberFormatException otherwise; an out-of-range position throws from get.
        if (activity.styleName != null) {
            // A stored "2" selects the third entry of styles.
            selectedTags.add((String) activity.styles.get(Integer.valueOf(activity.styleName).intValue()));
        }
        if (activity.shapeName != null) {
            selectedTags.add((String) activity.shapes.get(Integer.valueOf(activity.shapeName).intValue()));
        }
        if (activity.colorName != null) {
            selectedTags.add((String) activity.colors.get(Integer.valueOf(activity.colorName).intValue()));
        }
        if (activity.liveName != null) {
            selectedTags.add((String) activity.lives.get(Integer.valueOf(activity.liveName).intValue()));
        }
        activity.selectedThemes.addAll(selectedTags);
        activity.themeAdapter.notifyDataSetChanged();
        // The container is visible only when at least one tag is selected.
        if (activity.selectedThemes.size() > 0) {
            activity.styleContainer.setVisibility(View.VISIBLE);
        } else {
            activity.styleContainer.setVisibility(View.GONE);
        }
        // Message.obtain takes a pooled Message. It is sent only after the activity state above is
        // updated, and the popup closes last.
        Message msg = Message.obtain();
        msg.what = 6;
        activity.themeLoader.sendMessage(msg);
        popupWindow.dismiss();
    }
}
