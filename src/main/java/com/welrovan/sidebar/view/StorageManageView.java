/*
 * Inflates the storage card's layout into itself and builds a ring drawable for the used share,
 * placing it in the storage_ring ImageView. It reads the data partition's total and used bytes
 * once, in the constructor. Nothing refreshes them later, so totalSize and usedSize keep the
 * figures from when the view was created. getAvailableSize lets callers query the free bytes of
 * any other path.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StatFs;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.slidingmenu.BaseContainer;

import unnamed.CircleProgressDrawable;

/** The storage card's content: free space as text and the used share as a ring. */
public class StorageManageView extends BaseContainer {
    public final Context context;
    public final TextView remainView;
    public final CircleProgressDrawable progressView;
    public String remainSize;
    public long totalSize;
    public long usedSize;

    public StorageManageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.storage_manage_content, this);
        remainView = findViewById(R.id.storage_remain);
        progressView = new CircleProgressDrawable();
        // The stroke width is stored on the drawable and also set on the paint it strokes with, so
        // the two agree.
        progressView.strokeWidth = getResources().getDimensionPixelOffset(R.dimen.circle_drawable_stroke_width);
        progressView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressView.paint.setStyle(Paint.Style.STROKE);
        progressView.paint.setStrokeWidth(progressView.strokeWidth);
        progressView.paint.setColor(0xFF00A8FF);
        ((ImageView) findViewById(R.id.storage_ring)).setImageDrawable(progressView);
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        totalSize = stat.getTotalBytes();
        // Used is total minus the bytes available to the app; for example, 64 GB total and 20 GB
        // available give 44 GB used.
        usedSize = totalSize - stat.getAvailableBytes();
    }

    /** Free bytes on the file system holding path. */
    public long getAvailableSize(String path) {
        return new StatFs(path).getAvailableBytes();
    }
}
