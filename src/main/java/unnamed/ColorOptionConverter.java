/*
 * Copies a ColorCustomInfo into a ColorInfo: it maps the type string to an int code and copies the
 * angle, the offsets, the stop positions and the hex colour list.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ColorOptionConverter {

    public static void copyColorInfo(ColorInfo dst, ColorCustomOption.ColorCustomInfo src) {
        // These getClass calls throw a NullPointerException when either argument is null.
        dst.getClass();
        src.getClass();
        String srcType = src.getType();
        int i;
        // Each case falls through when the hash matches but the text doesn't, and reaches default
        // at 0. For example, "radial_gradient" gives 2, and "solid" or any unknown type gives 0.
        switch (srcType.hashCode()) {
            case 129565475:
                if (srcType.equals("sweep_gradient")) {
                    i = 3;
                    break;
                }
            case 757017371:
                if (srcType.equals("line_gradient")) {
                    i = 1;
                    break;
                }
            case 1881846096:
                if (srcType.equals("radial_gradient")) {
                    i = 2;
                    break;
                }
            default:
                i = 0;
                break;
        }
        dst.setType(i);
        dst.setAngle(src.getAngle());
        dst.setOffsetX(src.getXOffset());
        dst.setOffsetY(src.getYOffset());
        dst.setStartPoints(src.getPositions());
        // The destination list is cleared first, so the source colours replace the old ones
        // instead of being appended.
        dst.getHexCode().clear();
        ArrayList<String> hexCodeList = dst.getHexCode();
        String[] hexCode = src.getColorHex();
        // A null colour array fails here, before the list is touched.
        hexCode.getClass();
        List<String> list = Arrays.asList(hexCode);
        list.getClass();
        hexCodeList.addAll(list);
    }
}
