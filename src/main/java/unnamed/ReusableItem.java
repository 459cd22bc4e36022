/*
 * Contract for a pooled item that reports its class and size, exposes its value, and can be
 * recycled.
 */
package unnamed;

public interface ReusableItem {
    Class getType();
    int getSize();
    Object get();
    void recycle(); 
}
