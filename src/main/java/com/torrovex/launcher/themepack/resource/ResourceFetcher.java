/*
 * Entry points that switch to Dispatchers.IO and run one of three suspend lambdas, plus the static
 * helpers those lambdas call. fetchIcon, fetchWallpaper and copyWidgetDir each build their lambda
 * with a null continuation and pass it to withContext. withContext either returns the lambda's
 * result or suspends. providerAvailable gates each fetch, copyOneFile does the per-file work of a
 * widget copy, decodeSampledBitmap shrinks wallpapers, and logFailed records failure reasons. The
 * class has no fields, so calls share no state.
 */
package com.torrovex.launcher.themepack.resource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineLogger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.LoggerHolder;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

/**
 * Fetches theme resources from other packages' content providers. The fetches run
 * on the IO dispatcher.
 */
public final class ResourceFetcher {

    /**
     * pack is passed to the lambda as its theme name and becomes a path segment of the icon URI.
     */
    public final Object fetchIcon(Context context, String pack,
                                  String drawableName, Continuation<? super ResourceResult<Bitmap>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
            new FetchIconSuspend(pack, drawableName, this, context, null), continuation);
    }

    /**
     * The result is a ResourceResult wrapping a bitmap whose width has been sampled down toward
     * 1080 px.
     */
    public final Object fetchWallpaper(Context context, String pack, Continuation<? super ResourceResult<Bitmap>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
            new FetchWallpaperSuspend(pack, this, context, null), continuation);
    }

    /**
     * widgetId becomes the lambda's widget name, used both in the provider URI and as the local
     * directory name.
     */
    public final Object copyWidgetDir(Context context, String pack, String widgetId,
                                      Continuation<? super WidgetCopyResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
            new CopyWidgetDirSuspend(pack, widgetId, this, context, null), continuation);
    }

    // Copies one widget file into targetDir via openFileDescriptor + stream copy.
    public static final boolean copyOneFile(ResourceFetcher fetcher, Context context, String themeName,
                                            String widgetName, String fileName, File targetDir) {
        try {
            // For file "layout.xml" the read URI is the widget URI plus ?name=layout.xml.
            Uri fileUri = ResourceContract.widgetUri(themeName, widgetName).buildUpon()
                    .appendQueryParameter("name", fileName).build();
            ParcelFileDescriptor pfd;
            try {
                // A null descriptor or any exception while opening gives false; the caller then
                // reports CopyFailed for that file.
                pfd = context.getContentResolver().openFileDescriptor(fileUri, "r");
                if (pfd == null) {
                    return false;
                }
            } catch (Exception e) {
                LoggerHolder.LOGGER.log("ResourceFetcher");
                CoroutineLogger.fail();
                return false;
            }
            try {
                try {
                    // With targetDir /x/clock, fileName "../clock2/a" resolves to /x/clock2/a.
                    // That starts with "/x/clock" but not "/x/clock/", so it is rejected. An empty
                    // name resolves to targetDir itself and is rejected as well.
                    File outFile = new File(targetDir, fileName);
                    // defend against path traversal.
                    String canon = outFile.getCanonicalPath();
                    String baseCanon = targetDir.getCanonicalPath();
                    if (!StringsKt.startsWith(canon, baseCanon + File.separator, false)) {
                        throw new SecurityException("widget file escapes target dir: " + fileName);
                    }
                    FileInputStream input = new FileInputStream(pfd.getFileDescriptor());
                    try {
                        FileOutputStream out = new FileOutputStream(outFile);
                        try {
                            // Copies in 8192-byte chunks; FileOutputStream truncates any existing
                            // file of the same name.
                            ByteStreamsKt.copyTo(input, out, 8192);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(out, error);
                                throw rethrown;
                            }
                        }
                        out.close();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(input, error);
                            throw rethrown;
                        }
                    }
                    input.close();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(pfd, error);
                        throw rethrown;
                    }
                }
                // The descriptor is closed last, after the output and input streams, and true is
                // returned only after all three have closed.
                pfd.close();
                return true;
            } catch (Exception e) {
                LoggerHolder.LOGGER.log("ResourceFetcher");
                CoroutineLogger.fail();
                return false;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns a bitmap decoded with a power-of-two sample size chosen from the width alone, or
     * null. The descriptor is read twice, so its position moves.
     */
    public static final Bitmap decodeSampledBitmap(ResourceFetcher fetcher, FileDescriptor descriptor) {
        try {
            FileInputStream input = new FileInputStream(descriptor);
            Bitmap bitmap = null;
            try {
                // sample down to a width of at most 1080 px.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled in. outWidth
                // stays -1 when the data cannot be read, and the method then returns null.
                BitmapFactory.decodeStream(input, null, bounds);
                int width = bounds.outWidth;
                if (width > 0) {
                    int sample = 1;
                    if (width > 0) {
                        // Width 4000 gives 4000/1 > 1080 so sample becomes 2, then 2000 > 1080 so
                        // it becomes 4, then 1000 stops the loop: sample is 4. A width of 1080 or
                        // less keeps sample 1.
                        while (width / sample > 1080) {
                            sample *= 2;
                        }
                    }
                    BitmapFactory.Options decode = new BitmapFactory.Options();
                    decode.inSampleSize = sample;
                    // rewind for the real decode.
                    input.getChannel().position(0L);
                    // Repositioning needs a seekable descriptor, and an IOException from it
                    // propagates to the caller. decodeStream returns null for undecodable data.
                    bitmap = BitmapFactory.decodeStream(input, null, decode);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(input, error);
                    throw rethrown;
                }
            }
            input.close();
            // The stream is closed before returning; on error it was closed in the handler with
            // the error attached.
            return bitmap;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Shared failure hook that the lambdas call before returning most failure results. The reason
     * is a tag such as ProviderUnavailable or an exception's simple class name.
     */
    public static final void logFailed(ResourceFetcher fetcher, Uri uri, String reason) {
        LoggerHolder.LOGGER.log("ResourceFetcher");
        uri.toString();
        CoroutineLogger.fail();
        Objects.toString(uri);
    }

    // provider-presence pre-check.
    public static final boolean providerAvailable(ResourceFetcher fetcher, Context context) {
        // getPackageInfo with flags 0 only tests whether the fixed package is installed.
        // NameNotFoundException leaves the result false, and any other exception propagates to the
        // lambda.
        boolean available = false;
        try {
            context.getPackageManager().getPackageInfo("com.themepack.themepack", 0);
            available = true;
        } catch (PackageManager.NameNotFoundException e) {
            // provider app not installed
        }
        return available;
    }

    /**
     * Uses an erased generic cast so a checked Throwable can be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
