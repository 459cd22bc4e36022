/*
 * Parses layout config text into a LauncherResetConfig with one shared Gson instance and turns
 * every outcome into a ValidationResult: a parse error or missing widgets becomes Invalid with one
 * message, and a parsed config validates itself.
 */
package unnamed;

import com.android.customization.picker.data.config.LauncherResetConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Collections;

/**
 * Reads a theme pack's launcher_layout_cfg.json (LauncherResetConfig: the widgets it places) with
 * Gson, as its @SerializedName fields ask.
 */
public final class LayoutConfigParser {
    public static final Gson json = new Gson();

    private LayoutConfigParser() {
    }

    /** Invalid with the reason when the text is no config or a widget lies off the 4 x 6 grid. */
    public static ValidationResult validate(String content) {
        LauncherResetConfig config;
        try {
            config = json.fromJson(content, LauncherResetConfig.class);
        } catch (JsonParseException e) {
            // String.valueOf turns a null exception message into the text "null" instead of a null
            // entry.
            return new Invalid(Collections.singletonList(String.valueOf(e.getMessage())));
        }
        if (config == null || config.getWidgets() == null) {
            return new Invalid(Collections.singletonList("no widgets"));
        }
        return config.validate(4, 6);
    }
}
