/*
 * A grid of slot tiles for one free-style widget, whose count, style, position and size are read
 * from shared preferences under the widget's key. The constructor and reset load those values,
 * falling back to the widget's composed config for the slot count. getTile and getItem then lay
 * out and draw the tiles from them. The setters change only the fields here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

import java.util.ArrayList;

/**
 * The free-style widget's grid of slots, kept per widget id in the "free_style_widget" preferences
 * under its key ("free_style_" + id: _count, _value, _size, _position, _items): count slots in rows
 * of four, each a round tile in the colour of the chosen style (value). The edit screen changes it
 * and its OK stores it (FreeStyleSettingOkListener); the widget reads it again when it is stored.
 */
public final class InteractiveThumbnailGrid implements ThumbnailGrid {
    public static final String PREFS = "free_style_widget";
    public static final int COLUMNS = 4;
    /** The styles' tile colours; a stored style code takes the colour at its place modulo their count. */
    public static final int[] STYLE_COLORS = {0xFF3F51B5, 0xFFE91E63, 0xFF4CAF50, 0xFFFF9800};

    public final Context context;
    public final int appWidgetId;
    public final String prefKey;
    public int count;
    public int value;
    public int size;
    public int position;
    public boolean enabled = true;
    /** The slots' items when they were given (setItems); stored as JSON on OK. */
    public Object extraData;
    /** The view that shows this grid, told when the widget's own action asks it to show the stored settings. */
    public FreeStyleWidgetView host;

    public InteractiveThumbnailGrid(Context context, int appWidgetId) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.prefKey = key(appWidgetId);
        // Runs after prefKey is set, because reset builds its keys from it.
        reset();
    }

    public static String key(int appWidgetId) {
        return "free_style_" + appWidgetId;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The tile colour of a style code. */
    public static int colorOf(int value) {
        // floorMod keeps negative codes in range: -1 maps to 3, and 100 maps to 0.
        return STYLE_COLORS[Math.floorMod(value, STYLE_COLORS.length)];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getSelectedIndex() {
        // Returns the style's place in STYLE_COLORS, not the stored code: code 6 gives 2.
        return Math.floorMod(value, STYLE_COLORS.length);
    }

    @Override
    public int getSize() {
        return size;
    }

    /** Slot i's offset: its column and row times the cell, a quarter of the grid's size. */
    @Override
    public CellOffset getTile(int index) {
        // At size 200 the cell is 50, so slot 5 sits in column 1, row 1, at (50, 50).
        int cell = size / COLUMNS;
        return new CellOffset((index % COLUMNS) * cell, (index / COLUMNS) * cell);
    }

    @Override
    public View getItem(int index) {
        // Makes a fresh tile on every call, each one in the current style's colour.
        ImageView tile = new ImageView(context);
        loadInto(tile);
        tile.setContentDescription("slot " + (index + 1));
        tile.setEnabled(enabled);
        return tile;
    }

    @Override
    public void loadInto(ImageView view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(colorOf(value));
        view.setImageDrawable(shape);
    }

    /** Reads the stored settings again; without any, the composed widget's style gives its cells, else four. */
    @Override
    public void reset() {
        SharedPreferences prefs = prefs(context);
        count = prefs.getInt(prefKey + "_count", defaultCount());
        // With no stored style the code is 100, whose colour is the first, 0xFF3F51B5.
        value = prefs.getInt(prefKey + "_value", 100);
        position = prefs.getInt(prefKey + "_position", 0);
        // A size that is already set is kept; only a zero size is read from preferences.
        if (size == 0) {
            size = prefs.getInt(prefKey + "_size", 0);
        }
    }

    private int defaultCount() {
        String config = WidgetConfigStore.readConfig(context, appWidgetId);
        try {
            // A span of 4 by 2 gives 8 slots. Gson returns null for a null or empty config and
            // throws on malformed JSON; both cases end at four slots.
            ClockFreeStyleBean bean = new Gson().fromJson(config, ClockFreeStyleBean.class);
            if (bean != null) {
                return bean.getSpan_x() * bean.getSpan_y();
            }
        } catch (RuntimeException ignored) {
        }
        return COLUMNS;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setItems(ArrayList items) {
        extraData = items;
        // The count follows the list's size; a null list throws here.
        count = items.size();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /** The widget's own action (WorkspaceWidgetMenuListener action 111): the widget shows the stored settings again. */
    public void onWidgetAction() {
        // Reloads first, so the host redraws from the stored values.
        reset();
        if (host != null) {
            host.refresh();
        }
    }
}
