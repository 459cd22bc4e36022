/*
 * Exposes a captured Throwable through the webkit BlockingStartUpLocation interface.
 * getStackInformation prints the full stack trace into a StringWriter on each call and returns it
 * as a string.
 */
package unnamed;

import androidx.webkit.BlockingStartUpLocation;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceInfo implements BlockingStartUpLocation {
    public final Throwable throwable;

    public StackTraceInfo(Throwable th) {
        this.throwable = th;
    }

    @Override // androidx.webkit.BlockingStartUpLocation
    public String getStackInformation() {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        this.throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
