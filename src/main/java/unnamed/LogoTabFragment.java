/*
 * Registers itself as its own option listener when built, then on each tap changes one setting of
 * the current logo and sends the change notice; with no config loaded yet a tap does nothing.
 */
package unnamed;

import com.galnerel.edit.studio.bean.Logo;

/**
 * The icon studio's Logo tab. Its tools switch a part of the logo on or off; Color paints the logo
 * in its first colour (render mode bit 0b010). The studio builds the preview again after each.
 */
public final class LogoTabFragment extends IconConfigFragment implements OptionClickListener {
    public LogoTabFragment() {
        optionListener = this;
    }

    @Override
    public final void onOptionClick(ToolEntry item) {
        if (iconConfig == null) {
            return;
        }
        Logo logo = iconConfig.getLogo();
        switch (item.name) {
            case "Color":
                // XOR with 2 flips only bit 1: mode 0 becomes 2 and back, and mode 5 becomes 7,
                // other bits untouched.
                logo.setMode(logo.getMode() ^ 2);
                break;
            case "Stroke":
                // Each effect flips its own enabled flag, so a second tap on the same tool undoes
                // the first.
                logo.getStroke().setEnabled(!logo.getStroke().getEnabled());
                break;
            case "InnerShadow":
                logo.getInnerShadow().setEnabled(!logo.getInnerShadow().getEnabled());
                break;
            case "Shadow":
                logo.getShadow().setEnabled(!logo.getShadow().getEnabled());
                break;
            case "LongShadow":
                logo.getLongShadow().setEnabled(!logo.getLongShadow().getEnabled());
                break;
            case "Blur":
                logo.getBlur().setEnabled(!logo.getBlur().getEnabled());
                break;
            default:
                // Logo and the third-party foreground open sheets the first commit does not hold
                return;
        }
        // Reached only after a case changed something, since unknown names return early.
        TextUnit.notifyConfigChanged(requireContext());
    }
}
