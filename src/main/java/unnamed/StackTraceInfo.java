package unnamed;

import androidx.webkit.StartUpLocation;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Supplies the full printed stack trace of a throwable as a string.
 */
public final class StackTraceInfo implements StartUpLocation {
    public final Throwable throwable;

    public StackTraceInfo(Throwable th) {
        this.throwable = th;
    }

    @Override // androidx.webkit.StartUpLocation
    public String getStackInformation() {
        // printStackTrace writes into a PrintWriter, so the text is gathered in a StringWriter.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        this.throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
