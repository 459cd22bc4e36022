/*
 * Refreshes a digital clock widget on each run. It writes the formatted current time and the
 * calendar text into the clock's views, and may start an asynchronous fetch of wallpaper colors.
 * It then notifies the clock of the update and invalidates it so it redraws.
 */
package unnamed;

import android.app.WallpaperColors;
import android.widget.TextClock;
import android.widget.TextView;

import com.weather.widget.LiuDigtalClock;

import java.util.Date;

public final class ClockUpdater implements Runnable {
    public final LiuDigtalClock clock;

    public ClockUpdater(LiuDigtalClock clock) {
        this.clock = clock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiuDigtalClock clock = this.clock;
        String format = LiuDigtalClock.getTimeFormat(clock).format(new Date());
        TextView textView = clock.clockTimeTv;
        // On devices flagged as supporting TextClock, a TextClock view is skipped; only plain
        // TextViews get their text set here.
        if (textView != null && (!DeviceFlags.supportsTextClock || !(textView instanceof TextClock))) {
            textView.setText(format);
        }
        TextView calendarView = clock.calendarTv;
        if (calendarView != null && (!DeviceFlags.supportsTextClock || !(calendarView instanceof TextClock))) {
            calendarView.setText(LiuDigtalClock.getCalendarText(clock));
        }
        boolean sdkFlag = DeviceFlags.sdkFlag;
        if (LiuDigtalClock.needChangeColorByWallpaper) {
            // The one-element array lets the background task hand its WallpaperColors result to
            // the follow-up runnable that BackgroundTasks.runAsync runs next.
            WallpaperColors[] holder = new WallpaperColors[1];
            DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3(2, this, holder);
            BackgroundTasks.runAsync(dispatchRunnable3, new ResultRunnable(23, this, holder));
        }
        LiuDigtalClock.onTimeUpdated(clock);
        clock.invalidate();
    }
}
