// Stand-in for the desugaring library's j$.time.Duration: wraps java.time.Duration.
package j$.time;

public final class Duration {
    final java.time.Duration value;

    Duration(java.time.Duration value) {
        this.value = value;
    }

    public static Duration ofMillis(long millis) {
        return new Duration(java.time.Duration.ofMillis(millis));
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration(java.time.Duration.ofSeconds(seconds));
    }

    public long toMillis() {
        return value.toMillis();
    }
}
