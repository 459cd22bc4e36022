/*
 * Stores the arguments for one of two deferred calls so they can run later as a Runnable. The
 * constructor fixes the mode. Mode 0 keeps an IronSource banner layout, view, banner size,
 * context, frame params and a d8 value, and forwards them to com.ironsource.mediationsdk.l.b. Mode
 * 1 keeps an m03, a map, context, view, activity and string, and calls b on that m03. The shared
 * fields are typed Object, so run casts them back according to mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.HashMap;

public final class DeferredTask implements Runnable {
    public final Object param;
    public final Object extra;
    public final Context context;
    public final View view;
    public final Object scope;
    public final Object data;
    /**
     * Set only by the constructors. run casts each field on the assumption that it was filled by
     * the constructor matching this value.
     */
    public final int mode;

    public DeferredTask(final IronSourceBannerLayout scope, final View view, final ISBannerSize data, final Context context, final FrameLayout.LayoutParams param, final com.ironsource.d8 extra) {
        this.mode = 0;
        this.scope = scope;
        this.view = view;
        this.data = data;
        this.context = context;
        this.param = param;
        this.extra = extra;
    }

    public DeferredTask(final dramerex.m03 scope, final HashMap data, final Context context, final View view, final Activity param, final String extra) {
        this.mode = 1;
        this.scope = scope;
        this.data = data;
        this.context = context;
        this.view = view;
        this.param = param;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Any mode other than 0 falls to the default branch, which is the m03 call that mode 1
        // sets up.
        switch (this.mode) {
            default: {
                ((dramerex.m03) this.scope).b((HashMap)this.data, this.context, this.view, (Activity)this.param, (String)this.extra);
                return;
            }
            case 0: {
                final IronSourceBannerLayout ironSourceBannerLayout = (IronSourceBannerLayout)this.scope;
                final View view = this.view;
                final ISBannerSize isBannerSize = (ISBannerSize)this.data;
                final Context context = this.context;
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.param;
                final com.ironsource.d8 d8 = (com.ironsource.d8)this.extra;
                com.ironsource.mediationsdk.l.b(ironSourceBannerLayout, view, isBannerSize, context, layoutParams, d8);
            }
        }
    }
}
