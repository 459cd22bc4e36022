package unnamed;

/** When a throttled action last ran, in milliseconds; its caller drops calls that come too soon after. */
public final class Throttle {
    public long lastTime;
}
