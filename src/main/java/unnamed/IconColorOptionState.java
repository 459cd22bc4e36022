/*
 * Holds the picker's applied and preview icon colour options. Two static helpers prepare options
 * parsed from a pack: one copies the pack's name and colour method into an option, and the other
 * turns hex strings into colour ints.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;

import java.util.List;

/**
 * The icon colour options of an icon pack, as the customization picker checks them.
 */
public class IconColorOptionState implements ColorOptionState {
    /** The option applied now, and the one shown while the picker previews (isPreviewing). */
    public IconColorOptionBean appliedOption;
    public IconColorOptionBean previewOption;
    public boolean isPreviewing;

    /**
     * Hands the pack's name and colour method on to one of its options; an option that names its
     * own method keeps it.
     */
    public static void initOption(IconColorOptionBean bean, ColorCustomOption option) {
        option.setIconpack_name(bean.getIconpack_name());
        // TextUtils.isEmpty treats null and empty alike, so in both cases the option takes the
        // pack's method.
        if (TextUtils.isEmpty(option.getPre_method())) {
            option.setPre_method(bean.getPre_method());
        }
    }

    /**
     * Fills the colours of each entry that gives them only as color_hex strings ("#RRGGBB" or
     * "#AARRGGBB"); entries that carry colours keep them, an unreadable string counts as black.
     */
    public static void initColors(List<ColorCustomOption.ColorCustomInfo> infos) {
        for (ColorCustomOption.ColorCustomInfo info : infos) {
            String[] hex = info.getColorHex();
            // Skips entries that already have colours and entries with no hex strings to read.
            if (info.getColors().length != 0 || hex == null || hex.length == 0) {
                continue;
            }
            int[] colors = new int[hex.length];
            for (int i = 0; i < hex.length; i++) {
                try {
                    // Each string is trimmed first; "#FF0000" gives opaque red, and a null element
                    // gives black.
                    colors[i] = hex[i] == null ? Color.BLACK : Color.parseColor(hex[i].trim());
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    colors[i] = Color.BLACK;
                }
            }
            // colors holds one int per hex string, in the same order.
            info.setColors(colors);
        }
    }
}
