/*
 * Handles WebView download requests by passing the URL, user agent, content disposition, MIME type
 * and content length unchanged to dramerex.ds0.a.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
  @Override
  public final void onDownloadStart(final String url, final String userAgent,
                                     final String contentDisposition, final String mimeType, final long contentLength) {
    dramerex.ds0.a(url, userAgent, contentDisposition, mimeType, contentLength);
  }
}
