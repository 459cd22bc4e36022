/*
 * Implements EmojiCompat's loader contract. load records the callback under the lock and hands the
 * work to the executor, so the caller's thread never waits on the font provider. fetchFontInfo
 * turns each way the provider can fail into a RuntimeException and otherwise yields its first
 * font. release clears the callback under the same lock once loading ends.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font that a font provider serves, on an executor (TaskRunnable4 case 14), and hands
 * EmojiCompat its metadata. Not in the first commit: written from that case.
 */
public final class EmojiFontLoader implements EmojiCompat.MetadataRepoLoader {
    /**
     * Every write to callback goes through this lock, which pairs load's store with release's
     * clear.
     */
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontRequestEmojiCompatConfig.FontProviderHelper typefaceHelper;
    public final Executor executor;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public EmojiFontLoader(Context context, FontRequest request, Executor executor) {
        // The application context is kept, so the loader holds no reference to a shorter-lived
        // activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.typefaceHelper = new FontRequestEmojiCompatConfig.FontProviderHelper();
        this.executor = executor;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        synchronized (lock) {
            callback = loaderCallback;
        }
        executor.execute(new TaskRunnable4(14, this));
    }

    /** The provider's answer for the emoji font: its first font, or a failure. */
    public FontsContractCompat.FontInfo fetchFontInfo() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = typefaceHelper.fetchFonts(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider that is missing from the system becomes an unchecked failure, which keeps
            // fetchFontInfo free of checked exceptions.
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // When the provider returns several fonts, only the first is used.
        return fonts[0];
    }

    /** Drops the callback once the load has ended. */
    public void release() {
        synchronized (lock) {
            callback = null;
        }
    }
}
