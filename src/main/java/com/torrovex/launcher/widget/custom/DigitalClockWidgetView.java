/*
 * Shows today's date in the digital_date text view, formatted with a localized pattern resource.
 * The view listens to TimeUpdateManager only while it is attached. The text is refreshed once
 * after inflation and again on every onTimeChange callback; the date-change, tick and
 * second-update callbacks do nothing.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.TimeUpdateListener;
import unnamed.TimeUpdateManager;

/**
 * Shows the current date and opens the calendar when tapped; time updates come through TimeUpdateManager.
 */
public class DigitalClockWidgetView extends FrameLayout
        implements View.OnClickListener, TimeUpdateListener {

    private TextView mDay;
    public DigitalClockWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalClockWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The date view is looked up once after inflation. updateTime's null guard covers any call
        // made before this runs.
        mDay = findViewById(R.id.digital_date);
        mDay.setOnClickListener(this);
        updateTime();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimeUpdateManager.register(getContext(), this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TimeUpdateManager.unregister(this);
    }

    private void updateTime() {
        if (mDay == null) {
            return;
        }
        Date date = new Date();
        // Each refresh reads the pattern resource and builds a new formatter with the default
        // locale, so a changed locale or pattern is picked up on the next refresh.
        String mDateFormat = getResources().getString(R.string.digital_date_format);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mDateFormat, Locale.getDefault());
        mDay.setText(simpleDateFormat.format(date));
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called from a
            // non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("content://com.android.calendar/");
            intent.setDataAndType(uri, "time/epoch");
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeChange() {
        updateTime();
    }

    @Override
    public final void onTimeTick() {
    }

    @Override
    public final void removeSecondUpdate() {
    }
}
