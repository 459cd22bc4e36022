/*
 * A LinearLayout that looks up a color-test binding once inflated and turns a wallpaper color into
 * CAM16 hue and chroma. setSchemeColor does nothing until onFinishInflate has set binding.
 * setWallpaperColor goes from sRGB to linear RGB, then to XYZ, then to CAM16 cone responses. It
 * adapts these with the default viewing conditions, derives hue and chroma, and builds tonal
 * palettes from them.
 */
package com.midelor.material.color.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

import unnamed.BindingRegistry;
import unnamed.Cam16Matrices;
import unnamed.ColorSpaceMath;
import unnamed.ColorViewingConditions;
import unnamed.HuePalette;
import unnamed.MaterialColorTestLayoutBinding;
import unnamed.MathHelper;
import unnamed.MatrixMath;
import unnamed.SchemeColors;

public class TestView extends LinearLayout {
    /**
     * Null until onFinishInflate runs.
     */
    public MaterialColorTestLayoutBinding binding;

    public TestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int bindingId = MaterialColorTestLayoutBinding.BINDING_ID;
        // Resolves the binding for material_color_test_layout through BindingRegistry's mapper for
        // this already-inflated view.
        MaterialColorTestLayoutBinding inflated = (MaterialColorTestLayoutBinding) BindingRegistry.mapper.getDataBinder(this, R.layout.material_color_test_layout);
        this.binding = inflated;
    }

    public void setSchemeColor(SchemeColors scheme) {
        MaterialColorTestLayoutBinding current = this.binding;
        if (current != null) {
            View preview = current.colorPreview;
            throw null;
        }
    }

    // Computes the CAM16 hue and chroma of the color and builds tonal palettes from them;
    // the results are evaluated but not applied to any view.
    public void setWallpaperColor(int color) {
        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
        int blue = color & 0xff;
        // Each 8-bit channel is masked out of the packed ARGB value, so alpha is dropped, and then
        // linearized.
        double redLinear = ColorSpaceMath.linearized((0xff0000 & color) >> 16);
        double greenLinear = ColorSpaceMath.linearized((0xff00 & color) >> 8);
        double blueLinear = ColorSpaceMath.linearized(blue);
        // Linear RGB is converted to CIE XYZ. The y weights sum to 1, so a gray with equal linear
        // channels gets y equal to that channel value.
        double x = 0.18051042 * blueLinear + (0.35762064 * greenLinear + 0.41233895 * redLinear);
        double y = 0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear);
        double z = blueLinear * 0.95034478 + (greenLinear * 0.11916382 + redLinear * 0.01932141);
        double[][] matrix = Cam16Matrices.XYZ_TO_CAM16RGB;
        double[] row0 = matrix[0];
        double redCone = row0[2] * z + (row0[1] * y + row0[0] * x);
        double[] row1 = matrix[1];
        double greenCone = row1[2] * z + (row1[1] * y + row1[0] * x);
        double[] row2 = matrix[2];
        double blueCone = z * row2[2] + (y * row2[1] + x * row2[0]);
        double[] rgbD = conditions.rgbD;
        double flRoot = conditions.flRoot;
        double c = conditions.c;
        double aw = conditions.aw;
        // rgbD applies the viewing conditions' chromatic adaptation to each channel.
        double redD = rgbD[0] * redCone;
        double greenD = rgbD[1] * greenCone;
        double blueD = rgbD[2] * blueCone;
        double fl = conditions.fl;
        double redFactor = Math.pow(Math.abs(redD) * fl / 100.0, 0.42);
        double greenFactor = Math.pow(Math.abs(greenD) * fl / 100.0, 0.42);
        double blueFactor = Math.pow(Math.abs(blueD) * fl / 100.0, 0.42);
        // The response is compressed and keeps its sign; e.g. a factor of 27.13 gives
        // 400·27.13/54.26 = 200.
        double redA = Math.signum(redD) * 400.0 * redFactor / (redFactor + 27.13);
        double greenA = Math.signum(greenD) * 400.0 * greenFactor / (greenFactor + 27.13);
        double blueA = Math.signum(blueD) * 400.0 * blueFactor / (blueFactor + 27.13);
        // These are the opponent axes: a runs red to green and b runs yellow to blue.
        double a = (-12.0 * greenA + redA * 11.0 + blueA) / 11.0;
        double b = (redA + greenA - blueA * 2.0) / 9.0;
        double greenA20 = greenA * 20.0;
        double u = MathHelper.scaledSum(blueA, 21.0, redA * 20.0 + greenA20, 20.0);
        double p2 = (redA * 40.0 + greenA20 + blueA) / 20.0;
        // atan2 yields -180 to 180 degrees, so negatives are shifted into 0 to 360; e.g. -30
        // becomes 330.
        double hue = Math.toDegrees(Math.atan2(b, a));
        if (hue < 0.0) {
            hue += 360.0;
        } else if (hue >= 360.0) {
            hue -= 360.0;
        }
        double hueRadians = Math.toRadians(hue);
        // jRatio is lightness J divided by 100. It comes from the achromatic response p2, scaled
        // by nbb relative to white's aw and raised to the power c·z.
        double jRatio = Math.pow(p2 * conditions.nbb / aw, conditions.z * c) * 100.0 / 100.0;
        Math.sqrt(jRatio);
        double awPlus4 = aw + 4.0;
        double eHue = (Math.cos(Math.toRadians(hue < 20.14 ? hue + 360.0 : hue) + 2.0) + 3.8) * 0.25
                * 3846.153846153846 * conditions.nc * conditions.ncb;
        // t combines the colorfulness magnitude hypot(a, b) with the eccentricity factor eHue.
        double t = Math.hypot(a, b) * eHue / (u + 0.305);
        double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73);
        double alpha = Math.pow(t, 0.9) * alphaFactor;
        // Chroma is alpha scaled by the square root of J/100.
        double chroma = Math.sqrt(jRatio) * alpha;
        Math.sqrt(alpha * c / awPlus4);
        Math.log1p(chroma * flRoot * 0.0228);
        Math.cos(hueRadians);
        Math.sin(hueRadians);
        double yRatio = MatrixMath.multiply(new double[]{ColorSpaceMath.linearized(color >> 16 & 0xff), ColorSpaceMath.linearized(color >> 8 & 0xff), ColorSpaceMath.linearized(blue)}, ColorSpaceMath.SRGB_TO_XYZ)[1] / 100.0;
        // 0.008856… is the CIE threshold 216/24389 between the linear and cube-root segments of
        // L*.
        if (!(yRatio <= 0.008856451679035631)) {
            Math.pow(yRatio, 0.3333333333333333);
        }
        // The primary palette keeps the hue but raises chroma to at least 48; e.g. 20 becomes 48,
        // while 70 stays 70.
        HuePalette primary = HuePalette.fromHueAndChroma(hue, Math.max(48.0, chroma));
        HuePalette.fromHueAndChroma(hue, 16.0);
        // The hue is rotated by 60 degrees and passed on as it is, so 330 gives 390.
        HuePalette.fromHueAndChroma(60.0 + hue, 24.0);
        HuePalette neutral = HuePalette.fromHueAndChroma(hue, 4.0);
        HuePalette.fromHueAndChroma(hue, 8.0);
        HuePalette.fromHueAndChroma(25.0, 84.0);
        // Tones 0, 10, …, 100 are sampled from each of the two palettes, eleven per palette.
        for (int step = 0; step <= 10; step++) {
            Integer.toHexString(primary.tone(step * 10));
        }
        for (int step = 0; step <= 10; step++) {
            Integer.toHexString(neutral.tone(step * 10));
        }
    }

    public TestView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
