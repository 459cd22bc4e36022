package unnamed;

import com.galnerel.edit.studio.bean.Background;


/**
 * The icon studio's Background tab. Shape opens the shape panel (ShapeEditFragment) in a sheet, Color swaps
 * the fill between one colour and a linear gradient, the others switch their part on or off. The
 * studio builds the preview again after each.
 */
public final class BackgroundTabFragment extends IconConfigFragment implements OptionClickListener {
    public BackgroundTabFragment() {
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
                shapePanel.background = background;
                ToolPanelSheet.show(getChildFragmentManager(), shapePanel, "ShapeEditFragment");
                return;
            case "Color":
                if (background.getFill().getHexCode().size() < 2) {
                    background.getFill().getHexCode().add("#FF000000");
                }
                background.getFill().setType(background.getFill().getType() == 0 ? 1 : 0);
                break;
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
        TextUnit.notifyConfigChanged(requireContext());
    }
}
