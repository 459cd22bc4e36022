/*
 * Builds a configuration from an icon colour adapter's JSON. Gson reads an IconColorOptionBean,
 * the bean is kept, and its icon_shape names become the shapes list. adapterConfig is a shared
 * static helper that expands colour options.
 */
package unnamed;

import android.content.Context;

import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;

import java.util.ArrayList;

/**
 * The applied icon pack's configuration, kept on the icon theme: the shapes its icons are cut to
 * and its colours, in the scheme format (colorPackBean) or the option format (colorOptionBean).
 */
public class IconPackConfig {
    /** Builds the child colour options of an adapter theme's options. */
    public static IconAdapterConfig adapterConfig = new IconAdapterConfig();

    public final Context context;
    /**
     * applyColorOptionBean appends to this list and never clears it, so shapes keep first-seen
     * order.
     */
    public final ArrayList<IconShape> shapes = new ArrayList<>();
    public IconColorPackBean colorPackBean;
    public IconColorOptionBean colorOptionBean;

    public IconPackConfig(Context context) {
        this.context = context;
    }

    /**
     * A configuration read from an icon colour adapter's JSON in the option format; null when the
     * text is empty or not such a JSON.
     */
    public static IconPackConfig loadAdapterConfig(Context context, String json) {
        // Null or empty text gives null before any parsing.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            IconColorOptionBean bean = new com.google.gson.Gson().fromJson(json, IconColorOptionBean.class);
            // A bean without icon_shape cannot yield shapes, so it is rejected.
            if (bean == null || bean.getIcon_shape() == null) {
                return null;
            }
            IconPackConfig config = new IconPackConfig(context);
            config.colorOptionBean = bean;
            config.applyColorOptionBean(bean);
            return config;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Takes the shapes the option format names in icon_shape (";"-separated); unknown names are skipped. */
    public void applyColorOptionBean(IconColorOptionBean bean) {
        // split drops trailing empty strings, so "circle;heart;" gives two names.
        for (String name : bean.getIcon_shape().split(";")) {
            IconShape shape = Checks.parseShape(name);
            // A name repeated later is skipped, so no shape appears twice, and a second call on
            // the same config adds only new shapes.
            if (shape != null && shape != IconShape.UNKNOWN && !shapes.contains(shape)) {
                shapes.add(shape);
            }
        }
    }
}
