/* Stand-in for androidx.webkit's WebViewCompat (the webkit AAR is not served at the versions tried): only the
   start-up callback type that the code names; WebView start-up is the platform's here. */
package androidx.webkit;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    /** Told once WebView has started. */
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
