/*
 * Loads a theme's wallpaper from a content provider, as the coroutine body that fetchWallpaper
 * runs on the IO dispatcher. It repeats the icon flow of package check, read-only descriptor and
 * close-on-every-path. Decoding is delegated to ResourceFetcher.decodeSampledBitmap, which shrinks
 * wide images. Results map the same way: Success, ProviderUnavailable, PermissionDenied or
 * NotFound, with cancellation rethrown.
 */
package com.torrovex.launcher.themepack.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.io.CloseableKt;
import unnamed.CoroutineLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.LoggerHolder;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Holds the captured theme name, fetcher and context. invoke runs a fresh copy made by create with
 * the caller's completion.
 */
@DebugMetadata(c = "com.torrovex.launcher.themepack.resource.ResourceFetcher$fetchWallpaper$2", f = "ResourceFetcher.kt", l = {}, m = "invokeSuspend", v = 1)
final class FetchWallpaperSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final String themeName;
    final ResourceFetcher fetcher;
    final Context context;

    public FetchWallpaperSuspend(String themeName, ResourceFetcher fetcher, Context context, Continuation<Object> continuation) {
        super(2, continuation);
        this.themeName = themeName;
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new FetchWallpaperSuspend(themeName, fetcher, context, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast, and Unit starts the body.
        return ((FetchWallpaperSuspend) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            LoggerHolder.LOGGER.log("ResourceFetcher");
            CoroutineLogger.begin();
            String themeName = this.themeName;
            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("com.themepack.iconpack.iconpack")
                    .appendPath("themes")
                    .appendPath(themeName)
                    .appendPath("wallpaper")
                    .build();
            ResourceFetcher fetcher = this.fetcher;
            Context context = this.context;

            // provider-presence pre-check.
            if (!ResourceFetcher.providerAvailable(fetcher, context)) {
                ResourceFetcher.logFailed(fetcher, uri, "ProviderUnavailable");
                return ResourceResult.ProviderUnavailable.INSTANCE;
            }

            try {
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                Bitmap bitmap = null;
                if (pfd != null) {
                    Closeable closeable = pfd;
                    try {
                        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) closeable;
                        FileDescriptor fd = descriptor.getFileDescriptor();
                        // decodeSampledBitmap reads the descriptor twice and rewinds between
                        // reads. It returns null when the width cannot be read or the decode
                        // fails.
                        bitmap = ResourceFetcher.decodeSampledBitmap(fetcher, fd);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(closeable, error);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(closeable, null);
                }
                // A null descriptor or a null decode both end as NotFound here.
                if (bitmap == null) {
                    ResourceFetcher.logFailed(fetcher, uri, "NullDecode");
                    return new ResourceResult.NotFound("wallpaper decode returned null");
                }
                bitmap.getByteCount();
                LoggerHolder.LOGGER.log("ResourceFetcher");
                CoroutineLogger.begin();
                return new ResourceResult.Success<>(bitmap);
            } catch (SecurityException e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new ResourceResult.PermissionDenied(e.getMessage());
            } catch (FileNotFoundException e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new ResourceResult.NotFound(e.getMessage());
            } catch (IOException e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new ResourceResult.NotFound(e.getMessage());
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new ResourceResult.NotFound(e.getMessage());
            }
        } catch (Throwable undeclared) {
            // Rethrows anything left unchanged; sneakyThrow hides checked types from the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
