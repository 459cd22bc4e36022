/*
 * Loads one theme icon from a content provider as a full-size Bitmap, as the coroutine body that
 * fetchIcon runs on the IO dispatcher. After the same installed-package check used by the other
 * fetches, it opens the icon URI read-only, decodes it with BitmapFactory, and closes the stream
 * and the descriptor on every path. The result is a ResourceResult. It is Success with the bitmap,
 * ProviderUnavailable, PermissionDenied for a SecurityException, or NotFound for a null decode or
 * another Exception. Cancellation is rethrown.
 */
package com.torrovex.launcher.themepack.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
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
 * Holds the captured theme name, drawable name, fetcher and context. create copies them into a new
 * instance bound to the completion, and invoke runs that instance.
 */
@DebugMetadata(c = "com.torrovex.launcher.themepack.resource.ResourceFetcher$fetchIcon$2", f = "ResourceFetcher.kt", l = {}, m = "invokeSuspend", v = 1)
final class FetchIconSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final String themeName;
    final String drawableName;
    final ResourceFetcher fetcher;
    final Context context;

    public FetchIconSuspend(String themeName, String drawableName, ResourceFetcher fetcher, Context context, Continuation<Object> continuation) {
        super(2, continuation);
        this.themeName = themeName;
        this.drawableName = drawableName;
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new FetchIconSuspend(themeName, drawableName, fetcher, context, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast and never read; Unit is the initial resume value.
        return ((FetchIconSuspend) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure carried in the resume value; on a first start it is Unit.
            ResultKt.throwOnFailure(result);

            LoggerHolder.LOGGER.log("ResourceFetcher");
            CoroutineLogger.begin();
            String themeName = this.themeName;
            String drawableName = this.drawableName;
            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("com.themepack.iconpack.iconpack")
                    .appendPath("themes")
                    .appendPath(themeName)
                    .appendPath("icons")
                    .appendPath(drawableName)
                    .build();
            ResourceFetcher fetcher = this.fetcher;
            Context context = this.context;

            // provider-presence pre-check.
            if (!ResourceFetcher.providerAvailable(fetcher, context)) {
                ResourceFetcher.logFailed(fetcher, uri, "ProviderUnavailable");
                return ResourceResult.ProviderUnavailable.INSTANCE;
            }

            try {
                // openFileDescriptor throws FileNotFoundException when the provider has no such
                // file, and it may also return null.
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                // bitmap stays null when no descriptor comes back, which yields the same NotFound
                // as a failed decode.
                Bitmap bitmap = null;
                if (pfd != null) {
                    Closeable closeable = pfd;
                    try {
                        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) closeable;
                        Closeable inputCloseable = new FileInputStream(descriptor.getFileDescriptor());
                        FileInputStream input = (FileInputStream) inputCloseable;
                        try {
                            // decodeStream returns null instead of throwing for data it cannot
                            // decode. No sampling is applied here, unlike the wallpaper path.
                            bitmap = BitmapFactory.decodeStream(input);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(inputCloseable, error);
                                throw rethrown;
                            }
                        }
                        input.close();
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
                if (bitmap == null) {
                    ResourceFetcher.logFailed(fetcher, uri, "NullDecode");
                    return new ResourceResult.NotFound("icon decode returned null");
                }
                LoggerHolder.LOGGER.log("ResourceFetcher");
                bitmap.getByteCount();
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
            // Passes any remaining Throwable through unchanged, checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
