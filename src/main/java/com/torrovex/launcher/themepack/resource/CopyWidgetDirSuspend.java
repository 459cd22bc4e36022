/*
 * Copies every file of one theme widget from a content provider into the app's external files
 * directory, as the coroutine body that copyWidgetDir runs on the IO dispatcher. It first checks
 * that the provider package is installed. It then queries the widget URI for file names, deletes
 * and recreates the local target directory, and copies the names one at a time through
 * ResourceFetcher.copyOneFile. Expected failures become a WidgetCopyResult.Failure carrying the
 * widget name. Cancellation, Errors and exceptions raised before the query step are rethrown
 * instead.
 */
package com.torrovex.launcher.themepack.resource;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.io.CloseableKt;
import unnamed.CoroutineLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import unnamed.LoggerHolder;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Holds the four captured arguments. withContext calls invoke, which uses create to bind a fresh
 * instance to the completion continuation and then runs invokeSuspend on that instance.
 */
@DebugMetadata(c = "com.torrovex.launcher.themepack.resource.ResourceFetcher$copyWidgetDir$2", f = "ResourceFetcher.kt", l = {}, m = "invokeSuspend", v = 1)
final class CopyWidgetDirSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final String themeName;
    final String widgetName;
    final ResourceFetcher fetcher;
    final Context context;

    public CopyWidgetDirSuspend(String themeName, String widgetName, ResourceFetcher fetcher, Context context, Continuation<Object> continuation) {
        // Arity 2 matches the Function2 shape of (scope, completion). The continuation is null
        // when copyWidgetDir builds this object and is supplied later through create.
        super(2, continuation);
        this.themeName = themeName;
        this.widgetName = widgetName;
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new CopyWidgetDirSuspend(themeName, widgetName, fetcher, context, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; the body never reads it, and Unit is passed as the
        // initial resume value.
        return ((CopyWidgetDirSuspend) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the resumed value holds a failure; on a normal first start the value is
            // Unit.
            ResultKt.throwOnFailure(result);

            LoggerHolder.LOGGER.log("ResourceFetcher");
            CoroutineLogger.begin();
            String themeName = this.themeName;
            String widgetName = this.widgetName;
            // The same base URI is later extended by copyOneFile with a name query parameter, so
            // the listing and the per-file reads address the same widget.
            Uri uri = ResourceContract.widgetUri(themeName, widgetName);
            ResourceFetcher fetcher = this.fetcher;
            Context context = this.context;

            // provider-presence pre-check.
            if (!ResourceFetcher.providerAvailable(fetcher, context)) {
                // A missing provider is reported as ProviderUnavailable, before any filesystem
                // work is done.
                ResourceFetcher.logFailed(fetcher, uri, "ProviderUnavailable");
                return new WidgetCopyResult.Failure(ResourceResult.ProviderUnavailable.INSTANCE, widgetName);
            }

            File extDir = context.getExternalFilesDir(null);
            // getExternalFilesDir may return null when shared storage is unavailable; this failure
            // returns without calling logFailed.
            if (extDir == null) {
                return new WidgetCopyResult.Failure(new ResourceResult.NotFound("external files dir unavailable"), widgetName);
            }
            // For widget "clock" the target is <extDir>/res/themepack_widget/clock.
            File targetDir = new File(new File(new File(extDir, "res"), "themepack_widget"), widgetName);

            try {
                // list widget files via ContentProvider.
                List names = new ArrayList<>();
                // A null projection asks for all columns, so the name or _id column can be looked
                // up afterwards.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    Closeable closeable = cursor;
                    try {
                        Cursor rows = (Cursor) closeable;
                        int nameCol = rows.getColumnIndex("name");
                        // _id is looked up only when there is no name column. If the name column
                        // exists but a row's value is null or empty, idCol is -1 and that row is
                        // skipped.
                        int idCol = nameCol < 0 ? rows.getColumnIndex("_id") : -1;
                        while (rows.moveToNext()) {
                            String name = nameCol >= 0 ? rows.getString(nameCol) : null;
                            // fall back to id column
                            if (name == null || name.length() == 0) {
                                String idStr = idCol >= 0 ? rows.getString(idCol) : null;
                                String value = idStr;
                                if (value != null) {
                                    String from = value;
                                    // Empty id strings are dropped like null ones. Duplicate names
                                    // are kept and later copied again.
                                    if (from.length() <= 0) {
                                        from = null;
                                    }
                                    String nonEmpty = from;
                                    if (nonEmpty != null) {
                                        names.add(nonEmpty);
                                    }
                                }
                            } else {
                                names.add(name);
                            }
                        }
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

                // A null cursor and a cursor with no usable rows both end here as EmptyWidgetDir.
                if (names.isEmpty()) {
                    ResourceFetcher.logFailed(fetcher, uri, "EmptyWidgetDir");
                    return new WidgetCopyResult.Failure(new ResourceResult.NotFound("widget dir empty or missing: " + widgetName), widgetName);
                }

                // recreate target dir.
                if (targetDir.exists()) {
                    // Deleting first keeps files from an earlier copy of this widget out of the
                    // new result.
                    FilesKt.deleteRecursively(targetDir);
                }
                if (!targetDir.mkdirs()) {
                    // mkdirs also returns false when the directory already exists, for example if
                    // deletion left it in place. Only a path that is still not a directory counts
                    // as failure.
                    if (!targetDir.isDirectory()) {
                        ResourceFetcher.logFailed(fetcher, uri, "MkdirsFailed");
                        return new WidgetCopyResult.Failure(new ResourceResult.NotFound("could not create target dir: " + targetDir.getName()), widgetName);
                    }
                }

                // copy each widget file.
                Iterator iterator = names.iterator();
                int copied = 0;
                // The loop stops at the first failing file, and files already copied stay in
                // targetDir. A duplicate name is copied twice, its second copy truncates and
                // overwrites the first, and it adds 2 to copied.
                while (iterator.hasNext()) {
                    String fileName = (String) iterator.next();
                    if (!ResourceFetcher.copyOneFile(fetcher, this.context, this.themeName, this.widgetName, fileName, targetDir)) {
                        ResourceFetcher.logFailed(fetcher, uri, "CopyFailed_file=" + fileName);
                        return new WidgetCopyResult.Failure(new ResourceResult.NotFound("copy failed for file: " + fileName), widgetName);
                    }
                    copied++;
                }
                LoggerHolder.LOGGER.log("ResourceFetcher");
                CoroutineLogger.begin();
                // With three listed names that all copy, this returns Success(targetDir, 3).
                return new WidgetCopyResult.Success(targetDir, copied);
            } catch (SecurityException e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new WidgetCopyResult.Failure(new ResourceResult.PermissionDenied(e.getMessage()), widgetName);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                ResourceFetcher.logFailed(fetcher, uri, e.getClass().getSimpleName());
                return new WidgetCopyResult.Failure(new ResourceResult.NotFound(e.getMessage()), widgetName);
            }
        } catch (Throwable undeclared) {
            // Rethrows anything unhandled unchanged; sneakyThrow only lets checked exceptions pass
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // The unchecked cast to the erased T lets any Throwable be thrown as if unchecked. The
    // RuntimeException return type exists only so callers can write throw.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
