/*
 * Responds to a choice in a gradient-type spinner by adjusting the owner fragment's controls and
 * color data, then redrawing. The spinner position picks a string from the types list. "Linear"
 * and "Radius" show the radius controls and their own start/end views, and they pad one-entry
 * hex-code and color-source lists to two entries. "Normal" hides the radius controls and trims
 * two-entry lists to one, or seeds empty ones. Whatever the string, the position is then stored as
 * the color type, TextUnit.notifyConfigChanged runs and the preview is refreshed, in that order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.List;

public final class GradientTypeListener implements AdapterView.OnItemSelectedListener {
    /**
     * Spinner entries in position order; each element must be a String, since onItemSelected casts
     * types.get(position) without a check.
     */
    public final List types;
    /**
     * Fragment whose binding views are toggled and whose ColorInfo is edited on each selection.
     */
    public final ColorEditBottomFragment owner;

    public GradientTypeListener(List types, ColorEditBottomFragment owner) {
        this.types = types;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        String gradType = (String) this.types.get(position);
        // Each case label is the hashCode of the string compared inside it, and the equals check
        // guards against a hash match alone; a string matching no case changes no views or lists
        // and goes straight to the shared steps after the switch.
        switch (gradType.hashCode()) {
            case -2018804923:
                if (gradType.equals("Linear")) {
                    this.owner.getBinding().radiusGroup.setVisibility(View.VISIBLE);
                    this.owner.getBinding().radiusTitle.setVisibility(View.VISIBLE);
                    this.owner.getBinding().linearGroup.setVisibility(View.VISIBLE);
                    this.owner.getBinding().linearStart.setVisibility(View.VISIBLE);
                    this.owner.getBinding().linearEnd.setVisibility(View.VISIBLE);
                    this.owner.getBinding().radialGroup.setVisibility(View.GONE);
                    this.owner.getBinding().radialStart.setVisibility(View.GONE);
                    this.owner.getBinding().radialEnd.setVisibility(View.GONE);
                    // A one-entry hex list becomes two: the existing color stays the first entry
                    // and "#FF000000" is added as the second. An empty list stays empty, and a
                    // list of two or more is not touched.
                    if (!this.owner.getColorInfo().getHexCode().isEmpty() && this.owner.getColorInfo().getHexCode().size() == 1) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getHexCode().get(0);
                        colorInfo.setHexCode(FontFileReader.asList(colorVal, "#FF000000"));
                    }
                    // Color sources are padded by the same rule, with ColorInfo.FIXED as the added
                    // second source.
                    if (!this.owner.getColorInfo().getColorSource().isEmpty() && this.owner.getColorInfo().getColorSource().size() == 1) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getColorSource().get(0);
                        colorInfo.setColorSource(FontFileReader.asList(colorVal, ColorInfo.FIXED));
                    }
                }
                break;
            case -1955878649:
                if (gradType.equals("Normal")) {
                    this.owner.getBinding().radiusGroup.setVisibility(View.GONE);
                    this.owner.getBinding().radiusTitle.setVisibility(View.GONE);
                    // An empty hex list gets one "#FFFFFFFF" entry, and a two-entry list keeps
                    // only its first, e.g. ["#FF112233", "#FF000000"] becomes ["#FF112233"]; other
                    // sizes, such as one or three, are kept as they are.
                    if (this.owner.getColorInfo().getHexCode().isEmpty()) {
                        this.owner.getColorInfo().setHexCode(FontFileReader.asList("#FFFFFFFF"));
                    } else if (this.owner.getColorInfo().getHexCode().size() == 2) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getHexCode().get(0);
                        colorInfo.setHexCode(FontFileReader.asList(colorVal));
                    }
                    // Sources follow the same rule, seeding ColorInfo.FIXED when empty.
                    if (this.owner.getColorInfo().getColorSource().isEmpty()) {
                        this.owner.getColorInfo().setColorSource(FontFileReader.asList(ColorInfo.FIXED));
                    } else if (this.owner.getColorInfo().getColorSource().size() == 2) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getColorSource().get(0);
                        colorInfo.setColorSource(FontFileReader.asList(colorVal));
                    }
                }
                break;
            case -1854711630:
                // Radius mirrors Linear except that the radial start/end views replace the linear
                // ones; the list padding is identical.
                if (gradType.equals("Radius")) {
                    this.owner.getBinding().radiusGroup.setVisibility(View.VISIBLE);
                    this.owner.getBinding().radiusTitle.setVisibility(View.VISIBLE);
                    this.owner.getBinding().linearGroup.setVisibility(View.GONE);
                    this.owner.getBinding().linearStart.setVisibility(View.GONE);
                    this.owner.getBinding().linearEnd.setVisibility(View.GONE);
                    this.owner.getBinding().radialGroup.setVisibility(View.VISIBLE);
                    this.owner.getBinding().radialStart.setVisibility(View.VISIBLE);
                    this.owner.getBinding().radialEnd.setVisibility(View.VISIBLE);
                    if (!this.owner.getColorInfo().getHexCode().isEmpty() && this.owner.getColorInfo().getHexCode().size() == 1) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getHexCode().get(0);
                        colorInfo.setHexCode(FontFileReader.asList(colorVal, "#FF000000"));
                    }
                    if (!this.owner.getColorInfo().getColorSource().isEmpty() && this.owner.getColorInfo().getColorSource().size() == 1) {
                        ColorInfo colorInfo = this.owner.getColorInfo();
                        Object colorVal = this.owner.getColorInfo().getColorSource().get(0);
                        colorInfo.setColorSource(FontFileReader.asList(colorVal, ColorInfo.FIXED));
                    }
                }
                break;
        }
        // Runs for every selection, matched or not: the type is stored as the spinner position
        // rather than the string, so a stored type refers to an index in types.
        this.owner.getColorInfo().setType(position);
        int i = MainActivity.DEFAULT_FLAG;
        Context requireContext = this.owner.requireContext();
        // Config listeners are notified before the preview is redrawn from the updated ColorInfo.
        TextUnit.notifyConfigChanged(requireContext);
        this.owner.updateColorPreview();
    }

    /**
     * No selection leaves the views and ColorInfo as they were.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
