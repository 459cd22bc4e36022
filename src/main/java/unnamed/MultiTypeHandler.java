/*
 * Implements many single-method interfaces in one class, and the integer type picks the behaviour
 * only in getInstance, onError and toString. The other methods behave the same for every type:
 * they scale sizes to fit, wrap hue angles, look up cipher suite entries in CipherSuiteEntry's
 * static registry, build preference summaries, create executors and build a vertically extended
 * outline.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.welrovan.oreo.R;

import java.io.File;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class MultiTypeHandler implements ScaleCalculator, FileEncoder, LayoutPolicy, CompletionCallback, LayoutHandler, EngineFactory, ShapeProvider, InstanceSupplier, FileCache, ValueSupplier3, SummarySource, Sourced {
    public static MultiTypeHandler instance;
    public final int type;

    public MultiTypeHandler(int i) {
        this.type = i;
    }

    /**
     * Always creates a fresh entry and puts it under str, replacing any entry already registered
     * under that name.
     */
    public static final CipherSuiteEntry getOrCreate(MultiTypeHandler multiTypeHandler, String str) {
        CipherSuiteEntry suite = new CipherSuiteEntry(str);
        CipherSuiteEntry.registry.put(str, suite);
        return suite;
    }

    /**
     * Returns a packed scale of (1, 1) when the source fits inside the target in both dimensions.
     * Otherwise it uses the smaller of the two ratios for both axes, so the result fits while
     * keeping the aspect ratio. Example: a 200x100 source in a 100x100 target gives ratios 0.5 and
     * 1.0, so the scale is (0.5, 0.5).
     */
    @Override
    public long computeScale(long j, long j2) {
        if (SizeUtils.getWidth(j) <= SizeUtils.getWidth(j2) && SizeUtils.getHeight(j) <= SizeUtils.getHeight(j2)) {
            return FloatPairs.pack(1.0f, 1.0f);
        }
        float min = Math.min(SizeUtils.getWidth(j2) / SizeUtils.getWidth(j), SizeUtils.getHeight(j2) / SizeUtils.getHeight(j));
        return FloatPairs.pack(min, min);
    }

    @Override
    public File resolveFile(CacheKey cacheKey) {
        return null;
    }

    @Override
    public double normalizeAngle(Coordinate coordinate) {
        double d = 50.0;
        double d2 = coordinate.hue - d;
        return d2 < 0.0d ? (d2 % 360.0d) + 360.0d : d2 >= 360.0d ? d2 % 360.0d : d2;
    }

    @Override
    public void onProgress(CacheKey cacheKey, ColorPickerTask colorPickerTask) {
    }

    private final void reportError(Throwable th) {
    }

    private final void flush() {
    }

    private final void release() {
    }

    /**
     * Looks up the exact name first. On a miss it tries the same name with the TLS_ and SSL_
     * prefixes swapped, and if that also misses it makes a new entry. The result is stored under
     * the requested name, so the next lookup hits directly. A null name throws
     * NullPointerException at getClass.
     */
    public synchronized CipherSuiteEntry lookupCipherSuite(String str) {
        str.getClass();
        LinkedHashMap registry = CipherSuiteEntry.registry;
        CipherSuiteEntry suite = (CipherSuiteEntry) registry.get(str);
        if (suite == null) {
            // Suites may be registered under either the TLS_ or the SSL_ prefix.
            suite = (CipherSuiteEntry) registry.get(Strings.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4)) : Strings.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str);
            if (suite == null) {
                suite = new CipherSuiteEntry(str);
            }
            registry.put(str, suite);
        }
        return suite;
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        Preference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(((EditTextPreference) preference).getText())) {
            return editTextPreference.a.getString(R.string.not_set);
        }
        return ((EditTextPreference) preference).getText();
    }

    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public Object getInstance(String str, Provider provider) {
        try {
            switch (this.type) {
                case 19:
                    return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
                case 20:
                    return provider == null ? KeyPairGenerator.getInstance(str) : KeyPairGenerator.getInstance(str, provider);
                default:
                    return provider == null ? Signature.getInstance(str) : Signature.getInstance(str, provider);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public ShapeOutline createShape(long j, LayoutDirection layoutDirection, LayoutContext layoutContext) {
        ElementChain chain = ShapeDefaults.defaultChain;
        float offset = layoutContext.toPx(30.0f);
        return new RectangleOutline(new FloatRect(0.0f, -offset, SizeUtils.getWidth(j), SizeUtils.getHeight(j) + offset));
    }

    @Override
    public void onError(Throwable th) {
        switch (this.type) {
            case 9:
                break;
            default:
                Log.e("IconPackConfig", "migrateOldDataToBean: 迁移失败", th);
                return;
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2:
                return "Empty";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions from the JCA factories without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked. The declared
        // return type is never produced; it only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
