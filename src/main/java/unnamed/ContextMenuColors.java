/*
 * Immutable value holding five packed long colors for a context menu's background, text and icons
 * in enabled and disabled states. equals compares the five fields pairwise with
 * PackedColor.equalsImpl, hashCode mixes them in declaration order, and toString prints each as a
 * labeled color.
 */
package unnamed;

public final class ContextMenuColors {
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ContextMenuColors)) return false;

        ContextMenuColors that = (ContextMenuColors) other;

        // Manually compare each color field for unboxed long
        if (!PackedColor.equalsImpl(this.backgroundColor, that.backgroundColor)) return false;
        if (!PackedColor.equalsImpl(this.textColor, that.textColor)) return false;
        if (!PackedColor.equalsImpl(this.iconColor, that.iconColor)) return false;
        if (!PackedColor.equalsImpl(this.disabledTextColor, that.disabledTextColor)) return false;
        if (!PackedColor.equalsImpl(this.disabledIconColor, that.disabledIconColor)) return false;

        return true;
    }


    @Override
    public int hashCode() {
        // The hash starts from backgroundColor's hash times 31, folds in textColor, iconColor and
        // disabledTextColor through HashUtils.combine with multiplier 31, and adds
        // disabledIconColor's hash last with no multiplier.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(PackedColor.hashCodeImpl(backgroundColor) * 31, textColor, 31), iconColor, 31), disabledTextColor, 31);
        return PackedColor.hashCodeImpl(disabledIconColor) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call gets one color and the label of the next field, so labels fall between values;
        // the last color has no following label and is formatted directly before the closing
        // parenthesis.
        ColorFormatting.appendColor(backgroundColor, sb, ", textColor=");
        ColorFormatting.appendColor(textColor, sb, ", iconColor=");
        ColorFormatting.appendColor(iconColor, sb, ", disabledTextColor=");
        ColorFormatting.appendColor(disabledTextColor, sb, ", disabledIconColor=");
        return sb.append(PackedColor.toStringImpl(disabledIconColor)).append(')').toString();
    }

}
