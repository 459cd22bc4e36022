// Stand-in for the desugaring library's j$.time.TimeConversions: converts to and from java.time.
package j$.time;

public final class TimeConversions {
    private TimeConversions() {
    }

    public static java.time.Duration convert(Duration duration) {
        return duration == null ? null : duration.value;
    }

    public static Duration convert(java.time.Duration duration) {
        return duration == null ? null : new Duration(duration);
    }
}
