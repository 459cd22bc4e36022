/* Stand-in for androidx.webkit's BlockingStartUpLocation (the webkit AAR is not served at the versions tried): a
   place where WebView's start-up blocked a thread, told by its stack trace. */
package androidx.webkit;

public interface BlockingStartUpLocation {
    String getStackInformation();
}
