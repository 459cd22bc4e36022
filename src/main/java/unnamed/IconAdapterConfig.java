/*
 * Expands one colour option into the list of options it stands for; at present that list holds the
 * option alone.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour options that an adapter theme's option stands for.
 */
public class IconAdapterConfig {

    /**
     * The option's variants under the colour method preMethod, the option itself first. The first
     * commit holds no method that derives further variants, so the option is its only one.
     */
    public List<ColorCustomOption> createChildOptions(Context context, ColorCustomOption option, String preMethod) {
        // A fresh list is built on every call, so a caller may add to it without changing another
        // caller's result.
        List<ColorCustomOption> options = new ArrayList<>();
        options.add(option);
        return options;
    }
}
