package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** The clock-and-weather widget on the workspace (a BasicWidget: it keeps its widget id); the user can give it a background photo. */
public class ComposeClockWeatherWidgetView extends BasicWidget {
    /** The view that shows the time (a TextView for the text clocks). */
    public View clockView;

    public ComposeClockWeatherWidgetView(Context context) {
        this(context, null);
    }

    public ComposeClockWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picked photo as the widget's background; a photo that cannot be read is only logged. */
    public void onPhotoSelect(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        } catch (IOException | SecurityException e) {
            Log.w("ComposeClockWeather", "cannot read photo " + uri, e);
        }
    }
}
