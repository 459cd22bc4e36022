package unnamed;

import java.util.ArrayList;

/**
 * 目标接口回调
 */
public interface ResultCallback {
    /**
     * Called with the loaded results.
     */
    void onResult(ArrayList results);

    void onUpgrade(ArrayList results);

    void onUpgrade(String message);

    void onFail(Throwable error);
}
