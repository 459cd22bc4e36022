/*
 * Forwards each Cronet UrlRequest.Callback event unchanged to the wrapped delegate.
 * onReadCompleted, onRedirectReceived and onResponseStarted wrap the call in a catch that rethrows
 * the very same throwable through sneakyThrow, so checked exceptions from the delegate reach
 * Cronet unwrapped; the other callbacks call the delegate directly.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class DelegatingUrlRequestCallback extends UrlRequest.Callback {
  /**
   * All callbacks go to this delegate; the wrapper adds no state of its own.
   */
  public final UrlRequest.Callback delegate;

  public DelegatingUrlRequestCallback(UrlRequest.Callback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onCanceled(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
    delegate.onCanceled(urlRequest, urlResponseInfo);
  }

  @Override
  public final void onFailed(
      UrlRequest urlRequest,
      UrlResponseInfo urlResponseInfo,
      CronetException e) {
    delegate.onFailed(urlRequest, urlResponseInfo, e);
  }

  @Override
  public final void onReadCompleted(
      UrlRequest urlRequest,
      UrlResponseInfo urlResponseInfo,
      ByteBuffer byteBuffer) {
    try {
      delegate.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only tells the compiler that this path ends.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onRedirectReceived(
      UrlRequest urlRequest,
      UrlResponseInfo urlResponseInfo,
      String s) {
    try {
      delegate.onRedirectReceived(urlRequest, urlResponseInfo, s);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onResponseStarted(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
    try {
      delegate.onResponseStarted(urlRequest, urlResponseInfo);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onSucceeded(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
    delegate.onSucceeded(urlRequest, urlResponseInfo);
  }

  // Rethrows the delegate's checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable passes through as is, without a
    // ClassCastException.
    throw (T) thrown;
  }
}
