/*
 * Handles taps on the Background tab's options by option name. Shape and Color open an editor over
 * the background's shape or fill and return at once. Stroke, InnerShadow and Shadow flip their
 * part's enabled flag and then announce the config change. Nothing happens when no icon config is
 * set or the name is unknown.
 */
package unnamed;

import com.galnerel.edit.studio.bean.Background;


/**
 * The icon studio's Background tab. Shape opens the shape panel (ShapeEditFragment) in a sheet, Color opens
 * the colour sheet (ColorEditBottomFragment) for the fill, the others switch their part on or off. The
 * studio builds the preview again after each.
 */
public final class BackgroundTabFragment extends IconConfigFragment implements OptionClickListener {
    public BackgroundTabFragment() {
        // Registers itself as the option listener, so taps in the base fragment's list arrive in
        // onOptionClick.
        optionListener = this;
    }

    @Override
    public final void onOptionClick(ToolEntry item) {
        if (iconConfig == null) {
            return;
        }
        Background background = iconConfig.getBackground();
        switch (item.name) {
            case "Shape":
                // The shape panel: the shapes to pick, the shape's angle, size and place
                ShapeEditFragment shapePanel = new ShapeEditFragment();
                // The panel gets the same Background object the config holds, not a copy.
                shapePanel.background = background;
                ToolPanelSheet.show(getChildFragmentManager(), shapePanel, "ShapeEditFragment");
                return;
            case "Color":
                // The colour sheet: one colour or a linear or radial gradient, its colours and sliders
                ColorEditBottomFragment colorEditFragment = new ColorEditBottomFragment();
                colorEditFragment.colorInfo = background.getFill();
                // Both editors use this fragment's child manager, so they belong to this tab's
                // lifecycle.
                colorEditFragment.show(getChildFragmentManager(), "ColorEditBottomSheetFragment");
                return;
            case "Stroke":
                background.getStroke().setEnabled(!background.getStroke().getEnabled());
                break;
            case "InnerShadow":
                background.getInnerShadow().setEnabled(!background.getInnerShadow().getEnabled());
                break;
            case "Shadow":
                background.getShadow().setEnabled(!background.getShadow().getEnabled());
                break;
            default:
                return;
        }
        // Only the three toggles reach this line, since the other cases return earlier.
        TextUnit.notifyConfigChanged(requireContext());
    }
}
