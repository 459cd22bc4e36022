/*
 * Handles taps on the tool options of the icon configuration screen by opening the bottom sheet
 * for the chosen global setting. The option name is matched with a hashCode pre-check confirmed by
 * equals. Glossy and Texture are switched on in the config before their sheets open. The
 * Decoration sheet gets the config's decoration list and a host object taken from MainActivity.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Texture;

import java.util.ArrayList;

public final class ConfigFragment extends IconConfigFragment implements OptionClickListener {
    public ConfigFragment() {
        // Registering itself as the base fragment's option listener routes item taps into
        // onOptionClick.
        optionListener = this;
    }

    @Override // unnamed.OptionClickListener
    public final void onOptionClick(ToolEntry item) {
        String str = item.name;
        int hashCode = str.hashCode();
        // A hash match alone is not enough; equals confirms the name. Any other name falls through
        // and nothing happens.
        if (hashCode != 246836475) {
            if (hashCode != 1182766288) {
                if (hashCode == 2135830991 && str.equals("Glossy")) {
                    IconConfig iconConfig = this.iconConfig;
                    // Enabling happens before the sheet is shown, so glossy stays enabled even if
                    // the user dismisses the sheet at once.
                    iconConfig.getGlobal().getGlossy().setEnabled(true);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    IconConfig currentConfig = this.iconConfig;
                    Glossy glossy = currentConfig.getGlobal().getGlossy();
                    GlossyBottomSheetFragment glossyFragment = new GlossyBottomSheetFragment();
                    glossyFragment.glossy = glossy;
                    glossyFragment.show(childFragmentManager, "GlossyBottomSheetFragment");
                    return;
                }
            } else if (str.equals("Decoration")) {
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                IconConfig iconConfig = this.iconConfig;
                Global global = iconConfig.getGlobal();
                IconConfig currentConfig = this.iconConfig;
                ArrayList<Decoration> decorations = currentConfig.getGlobal().getDecorations();
                Context context = getContext();
                // The hosting context must be a MainActivity, otherwise this cast throws
                // ClassCastException. The decoration host comes from that activity's lazy state.
                DecorationHost decorationHost = (DecorationHost) ((MainActivity) context).getLazyState().getValue();
                ImageSelectFragment imageSelectFragment = new ImageSelectFragment();
                imageSelectFragment.decorations = decorations;
                imageSelectFragment.global = global;
                // Guarantees at least one entry so that get(0) below cannot throw. This adds a
                // default Decoration to the config's own list, not to a copy.
                if (decorations.isEmpty()) {
                    decorations.add(new Decoration());
                }
                Object first = decorations.get(0);
                imageSelectFragment.currentDecoration = (Decoration) first;
                imageSelectFragment.iconPackManager = decorationHost;
                imageSelectFragment.show(childFragmentManager2, "GlossyBottomSheetFragment");
                return;
            }
        } else if (str.equals("Texture")) {
            IconConfig iconConfig2 = this.iconConfig;
            // As with Glossy, texture is turned on before its sheet opens, whatever the user then
            // does.
            iconConfig2.getGlobal().getTexture().setEnabled(true);
            FragmentManager childFragmentManager3 = getChildFragmentManager();
            IconConfig currentConfig = this.iconConfig;
            Texture texture = currentConfig.getGlobal().getTexture();
            TextureBottomSheetFragment textureFragment = new TextureBottomSheetFragment();
            textureFragment.texture = texture;
            textureFragment.show(childFragmentManager3, "TextureBottomSheetFragment");
            return;
        }
    }
}
