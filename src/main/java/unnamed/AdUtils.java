/*
 * Collects unrelated static helpers: building a native ad object inside a trace span, switching
 * window layout flags by API level, picking a Base64 alphabet and decoding with it, and turning an
 * HTTP request into a JSON map. The helpers are independent, except that base64Decode gets its
 * alphabet from selectCodec. loadNativeAd finishes its trace on both the success and the failure
 * path, so a span is never left open by this method.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public abstract class AdUtils {
    /**
     * Opens a trace for CUI_NAME_NATIVE_AD_SIGNAL. With no current trace it goes through
     * traceProvider and traceContext; otherwise it calls ed3.a. It then builds the ad from five
     * values that assetSource gives for frameLayout. On success the trace is finished with null.
     */
    public static dramerex.at1 loadNativeAd(dramerex.wt2 traceProvider, dramerex.gd3 traceContext, dramerex.et1 assetSource, FrameLayout frameLayout, Map map, ImageView.ScaleType scaleType) {
        try {
            dramerex.pu0 pu0Var = dramerex.pu0.CUI_NAME_NATIVE_AD_SIGNAL;
            dramerex.rc3 current = dramerex.ed3.b().a;
            EmptyItems emptyList = EmptyItems.INSTANCE;
            dramerex.rc3 trace;
            if (current == null) {
                trace = dramerex.wt2.a(traceProvider, pu0Var, emptyList, traceContext);
            } else {
                trace = dramerex.ed3.a(pu0Var, emptyList, true);
            }
            dramerex.at1 nativeAd;
            try {
                nativeAd = new dramerex.at1(assetSource.a(frameLayout, scaleType, map), assetSource.c(frameLayout), assetSource.b(frameLayout), assetSource.a(frameLayout), assetSource.a());
            } catch (Throwable th) {
                // On failure the throwable is first recorded with trace.b. UnreportedException is
                // rethrown before trace.a sees it. The two cancellation types are wrapped in ev0
                // or dt0, au0 passes through unchanged, and anything else is wrapped in it0.
                try {
                    trace.b(th);
                    if (th instanceof UnreportedException) {
                        throw th;
                    }
                    trace.a(th);
                    if (th instanceof CancelledJobException) {
                        throw new dramerex.ev0((CancelledJobException) th);
                    }
                    if (th instanceof CancellationException) {
                        throw new dramerex.dt0((CancellationException) th);
                    }
                    if (th instanceof dramerex.au0) {
                        throw th;
                    }
                    throw new dramerex.it0(th);
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        ArrayChecks.finishTrace(trace, failure);
                    }
                }
            }
            ArrayChecks.finishTrace(trace, null);
            return nativeAd;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static void setLightStatusBar(Window window, boolean z) {
        View decorView;
        int i;
        // API 35 and up and API 30 to 34 each delegate to WallpaperHelper2. Older versions edit
        // the flags directly: with z true, 0x702 becomes 0x002; with z false, 0x002 becomes 0x702.
        if (Build.VERSION.SDK_INT >= 35) {
            WallpaperHelper2.setDecorFitsSystemWindows(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WallpaperHelper2.setLayoutFullscreen(window, z);
        } else {
            decorView = window.getDecorView();
            i = decorView.getSystemUiVisibility();
            // 0x700: layout-stable, hide-navigation and fullscreen layout flags
            decorView.setSystemUiVisibility(z ? i & ~0x700 : i | 0x700);
        }
    }

    /**
     * With z true it returns ALTERNATE without padding, reusing it when its padding is already
     * null and otherwise copying its alphabet with null padding. With z false it returns DEFAULT
     * unchanged.
     */
    public static AlphabetEncoding selectCodec(boolean z) {
        if (z) {
            AlphabetEncoding encoding = Encodings.ALTERNATE;
            if (encoding.padding == null) {
                return encoding;
            }
            return new AlphabetEncoding(encoding.alphabet, null);
        }
        return Encodings.DEFAULT;
    }

    /**
     * Produces {"firstline": {uri, verb}, "headers": [{name, value}...], "body": ...}. "headers"
     * appears only for a non-empty map and "body" only for a non-null byte array. Keys and values
     * are cast to String, so a map holding other types throws ClassCastException.
     */
    public static final JsonMap toJsonRequest(dramerex.e01 httpRequest) {
        JsonMap request = new JsonMap();
        JsonMap firstLine = new JsonMap();
        firstLine.putString("uri", httpRequest.a.toString());
        firstLine.putString("verb", httpRequest.b);
        request.put("firstline", firstLine);
        Map map = httpRequest.c;
        if (map != null && !map.isEmpty()) {
            JsonList headers = new JsonList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                JsonMap header = new JsonMap();
                header.putString("name", str);
                header.putString("value", str2);
                headers.append(header);
            }
            request.put("headers", headers);
        }
        byte[] bArr = httpRequest.d;
        if (bArr != null) {
            // The body is Base64 of the array's bytes.
            byte[] bytes = bArr;
            // Flag 0 is Base64.DEFAULT, so the encoded body is padded and split into lines.
            request.putString("body", Base64.encodeToString(bytes, 0));
        }
        return request;
    }

    public static byte[] base64Decode(String str, boolean z) {
        AlphabetEncoding encoding = selectCodec(z);
        byte[] decode = encoding.decode(str);
        // An empty result is accepted only for empty input. For example, "" returns the
        // zero-length array, while a non-empty string that decodes to nothing is reported with the
        // input appended to the message.
        if (decode.length != 0 || str.length() <= 0) {
            return decode;
        }
        ColorSpaces.throwIllegalArgumentMessage("Unable to decode ".concat(str));
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
