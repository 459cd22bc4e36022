/* Stand-in for androidx.webkit's WebViewStartUpResult (the webkit AAR is not served at the versions tried): the
   outcome handed to WebViewCompat.WebViewStartUpCallback; it carries nothing here. */
package androidx.webkit;

public final class WebViewStartUpResult {
}
