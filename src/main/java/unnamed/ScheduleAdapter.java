/*
 * Binds the calendar view's event list into rows, reading both the list and the row height from
 * the calendar view on every bind and count. Each row shows a title, a time range that may be
 * hidden, and a colour bar parsed from the event's colour string.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.OSCalendarView;

/** The calendar card's rows: today's events, each as tall as the card leaves for one of two rows. */
public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.Holder> {
    public final OSCalendarView calendarView;

    public ScheduleAdapter(OSCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View colorBar;
        public final TextView title;
        public final TextView time;

        public Holder(View itemView) {
            super(itemView);
            colorBar = itemView.findViewById(R.id.schedule_color);
            title = itemView.findViewById(R.id.schedule_title);
            time = itemView.findViewById(R.id.schedule_time);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScheduleEvent event = (ScheduleEvent) calendarView.events.get(position);
        // A height of 0 or less means none has been computed, so the inflated layout's own height
        // stays.
        if (calendarView.scheduleHeight > 0) {
            holder.itemView.getLayoutParams().height = calendarView.scheduleHeight;
        }
        holder.title.setText(event.title);
        holder.time.setText(event.timeRange);
        // The time line is GONE, taking no space, when the range is null or empty.
        holder.time.setVisibility(event.timeRange == null || event.timeRange.isEmpty() ? View.GONE : View.VISIBLE);
        try {
            // Any leading # is stripped and one added back, so "ff0000" and "#ff0000" both parse;
            // an invalid string, or a null colour whose replaceFirst throws, falls back to grey.
            holder.colorBar.setBackgroundColor(Color.parseColor("#" + event.color.replaceFirst("^#", "")));
        } catch (RuntimeException e) {
            holder.colorBar.setBackgroundColor(Color.GRAY);
        }
    }

    @Override
    public int getItemCount() {
        return calendarView.events.size();
    }
}
