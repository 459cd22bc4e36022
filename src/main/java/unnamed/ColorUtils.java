/*
 * Static color helpers: converting RGB channels to and from an HSL array, combining a hash with a
 * list's hash, merging two map fields into a mutable result, and finding the first view-model
 * holder reachable from a View.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import java.util.AbstractMap;
import java.util.List;

/**
 * 颜色相关的工具方法集合
 */
public abstract class ColorUtils {
    public static long firstMarker = -1L;
    public static long secondMarker = -1L;

    public static int hashCombine(int hashCode, List list) {
        // Overflow wraps silently. Example: hashCode 1 with an empty list (hash 1) gives (1 + 1) *
        // 31 = 62.
        return (list.hashCode() + hashCode) * 31;
    }

    /**
     * Writes hue in degrees, then saturation and lightness, into hsl[0..2], so hsl needs at least
     * three slots. Channels are scaled by 1/255 without clamping. Example: 255, 0, 0 gives max 1,
     * min 0, delta 1, l 0.5, h 0 and s 1, so hsl is {0, 1, 0.5}.
     */
    public static void rgbToHsl(int red, int green, int blue, float[] hsl) {
        float r = red / 255.0f;
        float g = green / 255.0f;
        float b = blue / 255.0f;
        float maxC = Math.max(r, Math.max(g, b));
        float minC = Math.min(r, Math.min(g, b));
        float delta = maxC - minC;
        float l = (maxC + minC) / 2.0f;
        float h;
        float s;
        // Gray input has no hue or saturation, and taking this branch keeps the saturation formula
        // from dividing by zero.
        if (maxC == minC) {
            s = 0.0f;
            h = 0.0f;
        } else {
            if (maxC == r) {
                h = (g - b) / delta;
                // Can be negative when b > g; e.g. red with some blue, so it is wrapped into 0-6.
                h = ((h % 6.0f) + 6.0f) % 6.0f;
            } else if (maxC == g) {
                h = MathUtils.hueSegment(b, r, delta, 2.0f);
            } else {
                h = MathUtils.hueSegment(r, g, delta, 4.0f);
            }
            // With max above min, l lies strictly between 0 and 1, so the denominator is positive.
            s = delta / (1.0f - Math.abs((2.0f * l) - 1.0f));
        }
        hsl[0] = (h * 60.0f) % 360.0f;
        hsl[1] = s;
        hsl[2] = l;
    }

    public static int hslToColor(float[] hsl) {
        int red;
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        float chroma = (1.0f - Math.abs((2.0f * l) - 1.0f)) * s;
        float m = l - (chroma * 0.5f);
        float x = (1.0f - Math.abs(((h / 60.0f) % 2.0f) - 1.0f)) * chroma;
        int green = 0;
        int blue = 0;
        // The cast applies to h before the division, which picks a 60-degree sector. Hues from 360
        // to just under 420 give sector 6 and are treated like sector 5. Hues at or below -60, or
        // at or above 420, reach default and give black.
        switch ((int) h / 60) {
            case 0:
                red = MathUtils.toChannel(chroma, m, 255.0f);
                green = MathUtils.toChannel(x, m, 255.0f);
                blue = Math.round(255.0f * m);
                break;
            case 1:
                red = MathUtils.toChannel(x, m, 255.0f);
                green = MathUtils.toChannel(chroma, m, 255.0f);
                blue = Math.round(255.0f * m);
                break;
            case 2:
                red = Math.round(255.0f * m);
                green = MathUtils.toChannel(chroma, m, 255.0f);
                blue = MathUtils.toChannel(x, m, 255.0f);
                break;
            case 3:
                red = Math.round(255.0f * m);
                green = MathUtils.toChannel(x, m, 255.0f);
                blue = MathUtils.toChannel(chroma, m, 255.0f);
                break;
            case 4:
                red = MathUtils.toChannel(x, m, 255.0f);
                green = Math.round(255.0f * m);
                blue = MathUtils.toChannel(chroma, m, 255.0f);
                break;
            case 5:
            case 6:
                red = MathUtils.toChannel(chroma, m, 255.0f);
                green = Math.round(255.0f * m);
                blue = MathUtils.toChannel(x, m, 255.0f);
                break;
            default:
                red = 0;
                break;
        }
        // Each channel is clamped to 0..255 before packing, so a rounded result outside that range
        // cannot spill into another channel.
        return Color.rgb(Math.max(0, Math.min(255, red)), Math.max(0, Math.min(255, green)), Math.max(0, Math.min(255, blue)));
    }

    /**
     * Returns current untouched when incoming is empty. Otherwise an immutable current is replaced
     * by a fresh or copied mutable map before incoming entries are put in, while a mutable current
     * is changed in place and returned.
     */
    public static final ProtoMapField mergeMaps(Object current, Object incoming) {
        ProtoMapField save = (ProtoMapField) current;
        AbstractMap out = (ProtoMapField) incoming;
        if (out.isEmpty()) {
            return save;
        }
        if (!save.isMutable) {
            if (save.isEmpty()) {
                save = new ProtoMapField();
            } else {
                save = new ProtoMapField(save);
                save.isMutable = true;
            }
        }
        save.ensureMutable();
        if (!out.isEmpty()) {
            save.putAll(out);
        }
        return save;
    }

    /**
     * Walks the sequence seeded with view and stepped by ArityFunction.parentStep. Each element is
     * mapped through LambdaInstances.ownerLookup, nulls are dropped, and the first result or null
     * is returned.
     */
    public static final ViewModelHolder findViewModelOf(View view) {
        return (ViewModelHolder) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(SequenceUtils.generate(ArityFunction.parentStep, view), LambdaInstances.ownerLookup));
    }
}
