/*
 * A callback that an implementer supplies to learn how a customization write ended.
 */
package unnamed;

/** Told whether a customization was written: onSuccess, or onError with the cause (or null). */
public interface LayoutHandler {
    void onSuccess();

    void onError(Throwable error);
}
