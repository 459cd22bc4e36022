/*
 * Coroutine body that asks ThemeConfigService for a fresh theme config: it starts the service with
 * the config action and the given version as an extra, and completes at once without waiting for a
 * result. create and invoke follow the Kotlin coroutine protocol, so every run gets a new instance
 * carrying the same model, context and version.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.config.ThemeConfigService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The theme page's fetch, run in its model's scope: asks ThemeConfigService for the theme config
 * newer than version; the service stores it and tells ThemeStoreData.themeList.
 */
public final class ThemeFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeStoreViewModel model;
    public final Context context;
    public final int version;

    public ThemeFetchTask(ThemeStoreViewModel model, Context context, int version, Continuation<Object> continuation, int unused) {
        super(2, continuation);
        this.model = model;
        this.context = context;
        this.version = version;
    }

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        // The scope argument is unused; only the continuation differs between copies.
        return new ThemeFetchTask(model, context, version, (Continuation<Object>) completion, 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ThemeFetchTask) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resumption; the body never suspends, so this is the only
        // resumption it sees.
        ResultKt.throwOnFailure(result);
        Intent intent = new Intent(context, ThemeConfigService.class);
        // setPackage keeps the service intent inside this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(ThemeConfigService.configAction);
        intent.putExtra(ThemeConfigService.CONFIG_KEY, version);
        context.startService(intent);
        return Unit.INSTANCE;
    }
}
