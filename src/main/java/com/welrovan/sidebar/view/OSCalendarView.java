/*
 * Square calendar card for the sidebar that shows today's day number and weekday name, lists up to
 * two calendar events in a RecyclerView, and opens a calendar app when tapped. The constructor
 * resolves once which calendar activity to launch. onMeasure sizes the card from the screen and
 * derives scheduleHeight. Each time the window becomes visible, onWindowVisibilityChanged
 * refreshes the date, reads events from the calendar provider into the events list and notifies
 * the ScheduleAdapter built with this view. Without calendar permission a hint is shown instead.
 */
package com.welrovan.sidebar.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.slidingmenu.BaseContainer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ScheduleAdapter;
import unnamed.ScheduleEvent;

public class OSCalendarView extends BaseContainer {
    public final Typeface boldTypeface;
    public final TextView calendarDay;
    public final ViewGroup calendarParent;
    public final TextView calendarWeek;
    /**
     * onWindowVisibilityChanged fills this with at most two ScheduleEvents, or one placeholder
     * when none are found.
     */
    public final ArrayList events = new ArrayList();
    public TextView schedulePermission;
    public final RecyclerView scheduleList;
    public final ScheduleAdapter scheduleAdapter;
    /**
     * Derived in onMeasure, and 0 until the first measure pass.
     */
    public int scheduleHeight = 0;

    public OSCalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_ios_calendar_layout, this);
        this.calendarParent = (ViewGroup) findViewById(R.id.calendar_parent);
        this.calendarWeek = (TextView) findViewById(R.id.calendar_week);
        this.calendarDay = (TextView) findViewById(R.id.calendar_day);
        this.schedulePermission = (TextView) findViewById(R.id.schedule_permission);
        this.boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        this.calendarDay.setTypeface(this.boldTypeface);
        this.scheduleList = (RecyclerView) findViewById(R.id.calendar_schedule);
        final PackageManager packageManager = getContext().getPackageManager();
        // The calendar activity is first looked up as a fixed component of the
        // com.android.calendar package.
        ComponentName[] componentArr = new ComponentName[]{new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity")};
        boolean found = false;
        ActivityInfo activityInfo = null;
        String className;
        try {
            activityInfo = packageManager.getActivityInfo(componentArr[0], 0);
            found = true;
        } catch (PackageManager.NameNotFoundException notFound) {
            try {
                // If that name is missing, the package name is mapped to its canonical form and
                // the same class is looked up again.
                String packageName = packageManager.currentToCanonicalPackageNames(new String[]
                        {componentArr[0].getPackageName()})[0];
                className = componentArr[0].getClassName();
                activityInfo = packageManager.getActivityInfo(new ComponentName(packageName, className), 0);
                found = true;
            }catch(PackageManager.NameNotFoundException retryNotFound){
                activityInfo = null;
            }
        }
        Intent launchIntent = null;
        // When neither lookup succeeds, a generic MAIN intent with the APP_CALENDAR category lets
        // the system choose any calendar app.
        if (!found) {
            launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.addCategory("android.intent.category.APP_CALENDAR");
        } else if (activityInfo != null) {
            String packageName = activityInfo.packageName;
            className = activityInfo.name;
            launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            // A found activity gets an explicit MAIN/LAUNCHER intent with new-task and reset-task
            // flags, so it can be started from this view's context.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.setComponent(new ComponentName(packageName, className));
        }
        // A tap opens the calendar app found above.
        final Intent calendarIntent = launchIntent;
        this.calendarParent.setOnClickListener(v -> {
            try {
                // Start failures, including no app handling the fallback intent, are printed
                // rather than thrown.
                getContext().startActivity(calendarIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        this.scheduleAdapter = new ScheduleAdapter(this);
        getContext();
        this.scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.scheduleList.setAdapter(this.scheduleAdapter);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The card is a square, half the shorter screen side after three container paddings; 1080
        // with padding 24 gives (1080 - 72) / 2 = 504 pixels.
        int min = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (getResources().getDimensionPixelSize(R.dimen.sidebar_container_padding) * 3)) / 2;
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
        // The parent is measured at the same exact size, so the week and day heights read below
        // match the final square.
        this.calendarParent.measure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
        int previousHeight = this.scheduleHeight;
        // scheduleHeight is half of what is left of 88% of the side after the week and day text;
        // with 504, 60 and 150 it is (443.52 - 210) / 2 = 116.76, truncated to 116.
        this.scheduleHeight = (int) ((((double) min) * 0.88d - ((double) this.calendarWeek.getMeasuredHeight()) - ((double) this.calendarDay.getMeasuredHeight())) / 2.0d);
        // The adapter is notified only when the value changes, so rows are bound again after a
        // height change.
        if (this.scheduleHeight != previousHeight && this.scheduleAdapter != null) {
            this.scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // 0 is View.VISIBLE, so the card refreshes each time its window shows and never while it
        // is hidden.
        if (visibility == 0) {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 5 and 7 are DAY_OF_MONTH and DAY_OF_WEEK; weekdays run from 1
            // (Sunday) to 7 (Saturday), so index 0 of the name array is never shown.
            int dayOfMonth = instance.get(5);
            int dayOfWeek = instance.get(7);
            if (this.calendarDay != null) {
                this.calendarDay.setText("" + dayOfMonth);
            }
            String[] days = {"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (dayOfWeek < 8) {
                this.calendarWeek.setText(days[dayOfWeek]);
            }
            ArrayList eventList = this.events;
            // Runtime permission is checked only from API level M; earlier levels go straight to
            // the query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View view;
                ViewGroup viewGroup;
                int checkSelfPermission = getContext().checkSelfPermission("android.permission.READ_CALENDAR");
                // Any result other than 0 (PERMISSION_GRANTED) shows the hint and returns before
                // the query, leaving the events list as it was.
                if (checkSelfPermission != 0) {
                    // Without calendar permission only the permission hint is shown
                    if (this.schedulePermission != null) {
                        this.schedulePermission.setVisibility(View.VISIBLE);
                    }
                    if (this.scheduleAdapter != null) {
                        this.scheduleAdapter.notifyDataSetChanged();
                    }
                    super.onWindowVisibilityChanged(visibility);
                    return;
                } else if (!(this.schedulePermission == null || checkSelfPermission != 0 || this.schedulePermission == null)) {
                    view = this.schedulePermission;
                    viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(this.schedulePermission);
                        this.schedulePermission = null;
                    }
                }
            }
            try {
                // Up to two events between 8:00 today and 8:00 tomorrow
                String[] selectionArgs = new String[2];
                Calendar dayStart = Calendar.getInstance();
                dayStart.setTime(new Date());
                // Fields 11 to 14 are hour of day, minute, second and millisecond, giving
                // 8:00:00.000 today; 86400000 ms is 24 hours later.
                dayStart.set(11, 8);
                dayStart.set(12, 0);
                dayStart.set(13, 0);
                dayStart.set(14, 0);
                selectionArgs[0] = "" + dayStart.getTimeInMillis();
                selectionArgs[1] = "" + (dayStart.getTimeInMillis() + 86400000L);
                String[] projection = new String[]{"title", "calendar_color", "dtstart", "dtend"};
                // Only events that start at or after the first bound and end at or before the
                // second match, ordered by start time.
                Cursor query = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "dtstart >= ? and dtend <= ? ", selectionArgs, "dtstart");
                // The list is cleared only after the query call, so a null cursor still empties
                // it, while a query that throws keeps the old events.
                eventList.clear();
                if (query != null) {
                    DateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                    while (query.moveToNext()) {
                        String title = query.getString(0);
                        String color = query.getString(1);
                        long start = query.getLong(2);
                        long end = query.getLong(3);
                        String timeRange;
                        // Zero-length or exactly 24-hour events are shown without a time; others
                        // get an English 12-hour range such as "9:00 AM - 10:30 AM".
                        if (start == end || end - start == 86400000L) {
                            timeRange = null;
                        } else {
                            timeRange = simpleDateFormat.format(new Date(start)) + " - " + simpleDateFormat.format(new Date(end));
                        }
                        eventList.add(new ScheduleEvent(title, timeRange, color));
                        // Reading stops at two events, and the cursor is closed after the loop on
                        // both paths.
                        if (eventList.size() >= 2) {
                            break;
                        }
                    }
                    query.close();
                }
                if (eventList.size() == 0) {
                    // An empty result gets one placeholder row with the no-events string, an empty
                    // time and a fixed colour string.
                    eventList.add(new ScheduleEvent(getResources().getString(R.string.calendar_no_events_today), "", "FF0000"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter is notified after every refresh, including one whose query failed.
            if (this.scheduleAdapter != null) {
                this.scheduleAdapter.notifyDataSetChanged();
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }
}
