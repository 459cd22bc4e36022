package unnamed;

public final class ValueBoundSpec extends BitmapLruCache {
    public ValueBoundSpec(int i) {
        super(i);
    }
}
