/*
 * Draws the grid's tiles at absolute margins inside a FrameLayout and keeps them in step with the
 * stored settings. While attached, it listens to the grid's preferences file. When this widget's
 * "_saved" key changes, it resets the grid and rebuilds every child. A size change passes the new
 * width to the interactive grid and schedules a rebuild, because the cell size is derived from
 * that width.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The free-style widget's view (the freestyle library's, absent from the first commit): its
 * thumbnail grid's slots, one tile each, placed at the grid's offsets. It follows its stored
 * settings: when the edit screen has stored them (marked saved), it shows them. editingView is the widget whose edit
 * screen is open.
 */
public class FreeStyleWidgetView extends FrameLayout {
    public static FreeStyleWidgetView editingView;

    public final int appWidgetId;
    public ThumbnailGrid thumbnailGrid;
    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; the same instance
     * is also needed to unregister.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> onSettingsChanged(key);

    public FreeStyleWidgetView(Context context, int appWidgetId) {
        super(context);
        this.appWidgetId = appWidgetId;
        InteractiveThumbnailGrid grid = new InteractiveThumbnailGrid(context, appWidgetId);
        grid.host = this;
        this.thumbnailGrid = grid;
    }

    /** The widget's settings were stored (their last step marks them saved): it shows them. */
    private void onSettingsChanged(String key) {
        // Any other key is ignored, including another widget's key.
        if ((InteractiveThumbnailGrid.key(appWidgetId) + "_saved").equals(key)) {
            thumbnailGrid.reset();
            refresh();
        }
    }

    /** Shows the grid's slots again, a cell a quarter of the grid wide. */
    public void refresh() {
        removeAllViews();
        // Integer division: with a width of 1000 and four columns, each cell is 250 pixels. A
        // width of 1003 still gives 250.
        int cell = thumbnailGrid.getSize() / InteractiveThumbnailGrid.COLUMNS;
        for (int i = 0; i < thumbnailGrid.getCount(); i++) {
            View tile = thumbnailGrid.getItem(i);
            CellOffset offset = thumbnailGrid.getTile(i);
            LayoutParams lp = new LayoutParams(cell, cell);
            lp.leftMargin = offset.x;
            lp.topMargin = offset.y;
            addView(tile, lp);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (thumbnailGrid instanceof InteractiveThumbnailGrid && w > 0) {
            ((InteractiveThumbnailGrid) thumbnailGrid).size = w;
            // Posted rather than run at once, so children are not replaced while a layout pass is
            // still running.
            post(this::refresh);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InteractiveThumbnailGrid.prefs(getContext()).registerOnSharedPreferenceChangeListener(settingsListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        InteractiveThumbnailGrid.prefs(getContext()).unregisterOnSharedPreferenceChangeListener(settingsListener);
    }
}
