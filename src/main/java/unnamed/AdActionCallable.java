package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

/**
 * A Callable that makes one of several ad SDK calls, chosen by its kind.
 */
public final class AdActionCallable implements Callable {
    /**
     * The handler via which calls are made.
     */
    public final AdFormatProvider handler;

    /**
     * The context passed to the call.
     */
    public final Context context;

    /**
     * The string passed to the call.
     */
    public final String adUnitId;

    /**
     * The view passed to the call.
     */
    public final View view;

    /**
     * The activity passed to the call.
     */
    public final Activity activity;

    /**
     * Selects which call is made.
     */
    public final int kind;

    /**
     * The impressionPath argument is stored as adUnitId.
     */
    public AdActionCallable(final AdFormatProvider handler, final Context context, final String impressionPath, final View view, final Activity activity, final int kind) {
        this.kind = kind;
        this.handler = handler;
        this.context = context;
        this.adUnitId = impressionPath;
        this.view = view;
        this.activity = activity;
    }

    /**
     * Every call gets the same four fields; only kind decides which method and provider type are
     * used.
     */
    @Override
    public final Object call() throws AdLoadException, AdTimeoutException {
        final int n = this.kind;
        final Activity activity = this.activity;
        final View view = this.view;
        final String s = this.adUnitId;
        final Context context = this.context;
        final AdFormatProvider adFormatProvider = this.handler;
        switch (n) {
            // Any kind other than 0 or 1 casts the handler to dramerex.i03, so the handler
            // must be of that type or a ClassCastException follows.
            default: {
                return ((dramerex.i03)adFormatProvider).d(context, s, view, activity);
            }
            // Kinds 0 and 1 both need the handler to be dramerex.m03 and differ only in
            // whether f or e is called.
            case 1: {
                return ((dramerex.m03)adFormatProvider).f(context, s, view, activity);
            }
            case 0: {
                return ((dramerex.m03)adFormatProvider).e(context, s, view, activity);
            }
        }
    }
}
