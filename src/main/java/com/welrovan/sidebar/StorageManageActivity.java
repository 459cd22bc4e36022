/*
 * Storage screen whose circular drawable and two text fields are filled by a StorageLoadTask
 * started on the thread pool in onCreate. The same task starts again whenever a screen launched
 * with request code 1 returns. Both clickable rows and the circle send their taps to onClick,
 * which opens a system storage screen if the device can resolve it. The toolbar title icon colour
 * and the window-insets target stay fixed, whatever arguments callers pass.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import unnamed.CircleProgressDrawable;
import unnamed.StorageLoadTask;

public class StorageManageActivity extends ToolbarActivity implements View.OnClickListener {
    public CircleProgressDrawable circleDrawable;
    /**
     * Only used as the length, 0, of the empty Integer array passed to each StorageLoadTask.
     */
    public static final int defaultValue = 0;
    public TextView availableSpaceText;
    public TextView installedAppText;
    public ImageView circleView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both system screens are started with request code 1, so returning from either one
        // reloads the figures, whatever the result code.
        if (requestCode == 1) {
            new StorageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[defaultValue]);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch opens its system screen, for a result so that the figures reload on
        // return, or shows the unsupported toast when nothing can open it.
        if (id == R.id.sidebar_uninstalled_app) {
            Intent launchIntent = new Intent("android.intent.action.MANAGE_PACKAGE_STORAGE");
            if (launchIntent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, R.string.unsupport, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(launchIntent, 1);
        } else if (id == R.id.sidebar_clean_garbage || id == R.id.sidebar_circle_view) {
            Intent storageIntent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
            if (storageIntent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, R.string.unsupport, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(storageIntent, 1);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.storage_manager_layout);
        View bottomContent = findViewById(R.id.bottom_content);
        // The bottom content is added to the base activity's bottom-padding list only when the
        // layout contains it.
        if (bottomContent != null) {
            ((ArrayList) getBottomPaddingViews()).add(bottomContent);
        }
        this.circleView = (ImageView) findViewById(R.id.sidebar_circle_view);
        this.circleView.setOnClickListener(this);
        CircleProgressDrawable circularProgressDrawable = new CircleProgressDrawable();
        circularProgressDrawable.sweepAngle = 90;
        // This width is overwritten below by the dimension resource in pixels, and that value is
        // also given to the paint.
        circularProgressDrawable.strokeWidth = 10;
        Paint paint = new Paint();
        circularProgressDrawable.paint = paint;
        // The paint is anti-aliased and draws outlines only, so the drawable shows as a ring
        // rather than a filled disc.
        paint.setAntiAlias(true);
        circularProgressDrawable.paint.setStyle(Paint.Style.STROKE);
        circularProgressDrawable.paint.setColor(872415231);
        circularProgressDrawable.paint.setStrokeWidth(circularProgressDrawable.strokeWidth = getResources().getDimensionPixelOffset(R.dimen.circle_drawable_stroke_width));
        this.circleDrawable = circularProgressDrawable;
        this.circleView.setBackgroundDrawable(circularProgressDrawable);
        this.availableSpaceText = (TextView) findViewById(R.id.sidebar_available_space);
        this.installedAppText = (TextView) findViewById(R.id.sidebar_installed_app);
        ((LinearLayout) findViewById(R.id.sidebar_uninstalled_app)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.sidebar_clean_garbage)).setOnClickListener(this);
        // This is the first load; it runs on the thread pool, so the screen is shown without
        // waiting for the figures.
        new StorageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[defaultValue]);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // The requested colour is ignored, and -1, opaque white as an ARGB int, is always passed
        // on.
        super.setTitleIconColor(-1);
    }

    @Override
    public final void setupWindowInsets(View view, boolean enabled) {
        // Insets always go to the root view with the flag set, whatever view and flag the caller
        // gives.
        super.setupWindowInsets(findViewById(R.id.root_view), true);
    }
}
