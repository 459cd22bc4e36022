/*
 * Contract for an object that exposes a name and accepts a HolderCallback.
 */
package unnamed;

public interface CallbackHolder {
    String getName();

    void setCallback(HolderCallback callback);
}
