/*
 * Download listener: repeated onProgress(done, total) calls, then onSuc or onError.
 */
package unnamed;

/** Told how a file download goes: progress, then success or error. */
public interface ProgressCallback {
    void onError();

    void onProgress(long done, long total);

    void onSuc();
}
