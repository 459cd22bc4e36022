/*
 * GridLayoutManager asks for a span size at each adapter position, and widgets supplies each
 * style's span_x.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

import java.util.ArrayList;

/** The widget theme dialog's two columns: a style four cells wide takes the whole row, the others one column. */
public final class WidgetSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList<ClockFreeStyleBean> widgets;

    public WidgetSpanLookup(ArrayList<ClockFreeStyleBean> widgets) {
        this.widgets = widgets;
    }

    @Override
    public int getSpanSize(int position) {
        // A position at or past widgets.size() gets 1 instead of failing. span_x values 4, 2, 2
        // give 2, 1, 1: the first fills a row, the next two share one.
        return position < widgets.size() && widgets.get(position).getSpan_x() == 4 ? 2 : 1;
    }
}
