/*
 * Builds the widget edit screen from the launching intent. The widget id gives the preference key
 * and a preview whose grid holds the current count and style, and the measured size sets the
 * preview frame's size. The less and more buttons and one round swatch per style change that grid
 * in place and refresh the preview. The count is clamped to between one and rows times the grid's
 * columns. OK and Cancel share one FreeStyleSettingOkListener built with this activity.
 */
package com.midelor.freestyle;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;

import unnamed.FreeStyleSettingOkListener;
import unnamed.FreeStyleWidgetView;
import unnamed.InteractiveThumbnailGrid;
import unnamed.ThumbnailGrid;

/**
 * The free-style widget's edit screen (the freestyle library's, absent from the first commit), opened
 * by the widget's long-press Edit (WorkspaceWidgetMenuListener, request 4002) with its id and measured size: a
 * preview of the widget's grid, its number of slots (less, more) and its style (one swatch a style).
 * OK stores them under the widget's key (FreeStyleSettingOkListener), which the widget then shows.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public ThumbnailGrid thumbnailGrid;
    public String prefKey;
    /**
     * Starts as the grid's stored style and follows every swatch tap.
     */
    public int prefValue;
    private FreeStyleWidgetView preview;
    private TextView countText;
    /** The widget's rows of slots: the 4x1's one (its extra_span), else two. */
    private int rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freestyle_setting_layout);
        // A missing id falls back to 0, which still yields a key and a preview.
        int appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        prefKey = InteractiveThumbnailGrid.key(appWidgetId);
        preview = new FreeStyleWidgetView(this, appWidgetId);
        thumbnailGrid = preview.thumbnailGrid;
        prefValue = ((InteractiveThumbnailGrid) thumbnailGrid).value;
        // Any span other than exactly 4x1, including none at all, counts as two rows.
        rows = "4x1".equals(getIntent().getStringExtra("extra_span")) ? 1 : 2;
        int width = getIntent().getIntExtra("extra_widget_width", 0);
        int height = getIntent().getIntExtra("extra_widget_height", 0);
        FrameLayout frame = findViewById(R.id.freestyle_preview);
        // At most the frame's room (the screen less the layout's padding), so that the fourth slot of a row shows whole.
        View root = (View) frame.getParent();
        int room = getResources().getDisplayMetrics().widthPixels - root.getPaddingLeft() - root.getPaddingRight();
        // A missing width or height (0) becomes -1, MATCH_PARENT; e.g. a 1200 pixel wide widget on
        // a 1080 pixel screen with 32 pixels of padding on each side gets 1016.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width > 0 ? Math.min(width, room) : -1, height > 0 ? height : -1);
        frame.addView(preview, lp);
        countText = findViewById(R.id.freestyle_count);
        findViewById(R.id.freestyle_less).setOnClickListener(v -> setCount(thumbnailGrid.getCount() - 1));
        findViewById(R.id.freestyle_more).setOnClickListener(v -> setCount(thumbnailGrid.getCount() + 1));
        LinearLayout styles = findViewById(R.id.freestyle_styles);
        for (int i = 0; i < InteractiveThumbnailGrid.STYLE_COLORS.length; i++) {
            View swatch = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(InteractiveThumbnailGrid.STYLE_COLORS[i]);
            swatch.setBackground(shape);
            swatch.setContentDescription(getString(R.string.free_style_style, i + 1));
            // Copied into an effectively final local so that each swatch's lambda keeps its own
            // style index.
            int style = i;
            swatch.setOnClickListener(v -> setStyle(style));
            // Swatches are 40 dp square with a quarter-size end margin, e.g. 120 pixels square and
            // 30 apart at density 3.
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(size, size);
            slp.setMarginEnd(size / 4);
            styles.addView(swatch, slp);
        }
        FreeStyleSettingOkListener buttons = new FreeStyleSettingOkListener(this);
        findViewById(R.id.ok).setOnClickListener(buttons);
        findViewById(R.id.cancel).setOnClickListener(buttons);
        // Puts the starting count through the same clamp and shows it before the first tap.
        setCount(thumbnailGrid.getCount());
    }

    /** From one slot to the widget's rows of four. */
    private void setCount(int count) {
        ((InteractiveThumbnailGrid) thumbnailGrid).count = Math.max(1, Math.min(count, rows * InteractiveThumbnailGrid.COLUMNS));
        // Shows the count as read back after the clamp; e.g. with COLUMNS 4 and two rows, more at
        // 8 stays 8 and less at 1 stays 1.
        countText.setText(String.valueOf(thumbnailGrid.getCount()));
        preview.refresh();
    }

    private void setStyle(int style) {
        prefValue = style;
        ((InteractiveThumbnailGrid) thumbnailGrid).value = style;
        // Changes only the grid and the preview; this activity writes no preference itself.
        preview.refresh();
    }
}
