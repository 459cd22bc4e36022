/*
 * Plain value holder: the constructor copies its three arguments into public final fields, which
 * readers use directly, with no checks on any of them.
 */
package unnamed;

/** One calendar event in the sidebar's calendar card: its title, its time range (null for all day) and its colour as hex. */
public final class ScheduleEvent {
    public final String title;
    public final String timeRange;
    public final String color;

    public ScheduleEvent(String title, String timeRange, String color) {
        this.title = title;
        this.timeRange = timeRange;
        this.color = color;
    }
}
