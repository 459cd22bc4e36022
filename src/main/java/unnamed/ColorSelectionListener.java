/*
 * Handles a picked color. It sets the color as the only color of the custom color info, then saves
 * it as a hex string in the custom color preferences under a key chosen by position. Finally it
 * applies the option through the fragment.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.CustomColorFragment;

import java.util.Arrays;

public final class ColorSelectionListener implements ColorPickListener {
   public final ColorCustomOption.ColorCustomInfo info;
   public final CustomColorFragment fragment;
   public final ColorCustomOption option;
   public final int position;

   public ColorSelectionListener(ColorCustomOption.ColorCustomInfo info, CustomColorFragment fragment, int position, ColorCustomOption option) {
      this.info = info;
      this.fragment = fragment;
      this.position = position;
      this.option = option;
   }

   @Override
   public final void onColorPicked(int color) {
      int[] colors = new int[1];
      colors[0] = color;
      this.info.setColors(colors);
      CustomColorFragment fragment = this.fragment;
      Context context = fragment.requireContext();
      context.getClass();
      String[] keys = HexUtils.keys;
      // The position passes through ListUtils.clamp with bounds 0 and 3 before it indexes the keys
      // array.
      int index = ListUtils.clamp(this.position, 0, 3);
      Object[] args = new Object[1];
      // Masking with 0xFFFFFF drops the alpha byte so %06X gives exactly six hex digits; for
      // example 0xFF00FF00 is saved as #00FF00.
      args[0] = color & 16777215;
      Prefs.edit(context).put("custom_color_group_prefs", keys[index], String.format("#%06X", Arrays.copyOf(args, 1)));
      // The preference is written before the option is applied.
      fragment.applyOption(this.option);
   }
}
