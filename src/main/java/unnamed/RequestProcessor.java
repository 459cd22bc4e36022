/*
 * A single-method contract that takes a WorkManager StartStopToken with an integer reason code.
 */
package unnamed;

import androidx.work.impl.StartStopToken;

/** Takes a work request's token for its work to start or stop, with a reason code (DispatchRunnable3 kind 8 stops with 3). */
public interface RequestProcessor {
    void submit(StartStopToken token, int reason);
}
