package unnamed;

import com.galnerel.edit.studio.bean.Background;

import java.util.Arrays;
import java.util.List;

/**
 * The icon studio's Background tab. Shape steps through the shapes the builder draws, Color swaps
 * the fill between one colour and a linear gradient, the others switch their part on or off. The
 * studio builds the preview again after each.
 */
public final class BackgroundTabFragment extends IconConfigFragment implements OptionClickListener {
    static final List<String> SHAPES = Arrays.asList("circle", "squircle", "round_rectangle", "teardrop", "hexagon", "octagon");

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
                background.setShape(SHAPES.get((SHAPES.indexOf(background.getShape()) + 1) % SHAPES.size()));
                break;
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
