/*
 * Widget view that QsbWidgetHost creates. It shows the launcher's qsb_search layout as its error
 * view, and it recovers from a layout failure by posting a widget update.
 */
package com.torrovex.launcher.qsb;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.welrovan.oreo.R;

public class QsbWidgetHostView extends AppWidgetHostView {
    public static final int DEFAULT_VALUE = 0;

    public QsbWidgetHostView(Context context) {
        super(context);
    }

    public QsbWidgetHostView(Context context, AttributeSet attributeSet) {
        super(context);
    }

    public QsbWidgetHostView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context);
    }

    @Override
    public View getErrorView() {
        // Inflated without attaching to this view; the framework shows it in place of a widget
        // that cannot be displayed.
        return LayoutInflater.from(getContext()).inflate(R.layout.qsb_search, this, false);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // A RuntimeException thrown during layout is caught, and a later message-loop pass
        // replaces the content with RemoteViews for the provider's package using layout id 0.
        try {
            super.onLayout(z, i, i2, i3, i4);
        } catch (RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    QsbWidgetHostView.this.updateAppWidget(new RemoteViews(QsbWidgetHostView.this.getAppWidgetInfo().provider.getPackageName(), 0));
                }
            });
        }
    }

    @Override
    public final void updateAppWidget(RemoteViews remoteViews) {
        int orientation = getResources().getConfiguration().orientation;
        super.updateAppWidget(remoteViews);
    }
}
