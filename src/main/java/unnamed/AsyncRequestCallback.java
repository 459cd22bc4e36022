/*
 * Callback of an asynchronous request: success brings the response text and its request code,
 * failure brings the exception.
 */
package unnamed;

/** Hears an AsyncRequestTask's answer (with the request code it was stamped with) or its failure. */
public interface AsyncRequestCallback {
    void asyncRequestSuccess(String data, int requestCode);

    void asyncRequestError(Exception exception);
}
