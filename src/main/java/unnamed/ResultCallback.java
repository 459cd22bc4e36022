/*
 * Callback for list results: a result, an upgrade given as a list or a message, or a failure.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 目标接口回调
 */
public interface ResultCallback<T extends ArrayList> {
    void onResult(T results);

    void onUpgrade(T results);

    void onUpgrade(String message);

    void onFail(Throwable error);
}
