/*
 * One Runnable type stands for many small tasks: kind picks the task, and firstArg and secondArg
 * carry its inputs as plain objects. run switches on kind, casts both arguments to the types that
 * case expects and makes one call, so a task built with a kind that does not match its arguments
 * fails with ClassCastException only when it runs. Kinds 0 to 10 drive launcher, clock, toast,
 * image, coroutine, view and WebView work; kinds 11 to 28 and the default forward to static
 * helpers of third-party SDK and dramerex classes.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.webkit.WebViewCompat;
import androidx.work.impl.StartStopToken;
import androidx.webkit.WebViewStartUpResult;

import com.ironsource.bt$b;
import com.ironsource.ct$a;
import com.welrovan.oreo.R;
import com.torrovex.launcher.LauncherProvider;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcher;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch of run; values outside 0 to 28 take the default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchRunnable3(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Loads launcher provider data from assets, with the context and AssetManager
                // passed in that order.
                LauncherProvider.loadFromAssets((android.content.Context) firstArg, (android.content.res.AssetManager) secondArg);
                break;
            case 1: {
                ClockUpdater token = (ClockUpdater) firstArg;
                // May be null; then auto color cannot apply, and the fixed dark and light modes
                // are tried instead.
                WallpaperColors task = (WallpaperColors) secondArg;
                com.weather.widget.LiuDigtalClock clock = token.clock;
                // In auto mode with colors present, the helper chooses between the clock's dark
                // and light colors from the wallpaper colors.
                if (com.weather.widget.LiuDigtalClock.isAutoTextColor(clock) && task != null) {
                    if (WallpaperColorHelper.getInstance().prefersDarkText(task)) {
                        clock.updateTextColor(clock.mDarkColor);
                    } else {
                        clock.updateTextColor(clock.mLightColor);
                    }
                } else if (com.weather.widget.LiuDigtalClock.isDarkTextColor(clock) || com.weather.widget.LiuDigtalClock.isLightTextColor(clock)) {
                    clock.updateTextColor(com.weather.widget.LiuDigtalClock.isDarkTextColor(clock) ? clock.mDarkColor : clock.mLightColor);
                }
                // The icon starts as the unknown-weather drawable and is replaced by the current
                // weather's icon or, without weather info, by the icon of the configured weather
                // type when one is found.
                int imageSrc = R.drawable.weather_unknow;
                if (com.weather.widget.LiuDigtalClock.getWeatherInfo(clock) != null) {
                    imageSrc = com.weather.widget.LiuDigtalClock.getWeatherInfo(clock).getIconRes();
                } else {
                    com.weather.widget.WeatherIcon defaultWeatherResArray = com.weather.widget.WidgetWeatherActivity.findWeatherIcon(com.weather.widget.WidgetWeatherActivity.getWeatherType(com.weather.widget.LiuDigtalClock.getHostContext(clock)), null);
                    if (defaultWeatherResArray != null) {
                        imageSrc = defaultWeatherResArray.getIconRes();
                    }
                }
                // With the live icon option on and weather info present, the live table indexed by
                // conditionIndex overrides the choice above.
                if (clock.userLiveWeatherIcon && com.weather.widget.LiuDigtalClock.getWeatherInfo(clock) != null) {
                    imageSrc = com.weather.widget.WeatherData.getLiveWeatherForForecast()[com.weather.widget.LiuDigtalClock.getWeatherInfo(clock).conditionIndex];
                }
                clock.updateImageColor(imageSrc);
                break;
            }
            case 2: {
                ClockUpdater token = (ClockUpdater) firstArg;
                ((WallpaperColors[]) secondArg)[0] = WallpaperColorHelper.getInstance().extractColors(com.weather.widget.LiuDigtalClock.getHostContext(token.clock));
                break;
            }
            case 3: {
                Context context = (Context) firstArg;
                String absolutePath = (String) secondArg;
                // Shows a short toast with a fixed prefix followed by the created path.
                Toast.makeText(context, "已创建 " + absolutePath, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                com.galnerel.edit.studio.MainActivity activity = (com.galnerel.edit.studio.MainActivity) firstArg;
                Bitmap bitmap = (Bitmap) secondArg;
                activity.getBinding().previewImage.setImageBitmap(bitmap);
                break;
            }
            case 5:
                ((CancellableContinuation) firstArg).resumeUndispatched((HandlerDispatcher) secondArg, Unit.INSTANCE);
                break;
            case 6: {
                View view = (View) firstArg;
                Drawable drawable = (Drawable) secondArg;
                // An ImageView shows the drawable; a TextView gets it as its top compound drawable
                // while keeping the left, right and bottom ones at indices 0, 2 and 3; any other
                // view uses it as its background.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                } else {
                    view.setBackgroundDrawable(drawable);
                }
                break;
            }
            case 7: {
                PointListener activity = (PointListener) firstArg;
                Point state = (Point) secondArg;
                // Hands the point to the listener.
                activity.onPoint(state);
                break;
            }
            case 8: {
                EmojiMetadataHolder activity = (EmojiMetadataHolder) firstArg;
                StartStopToken request = (StartStopToken) secondArg;
                ((RequestProcessor) activity.target).submit(request, 3);
                break;
            }
            case 9: {
                Context context = (Context) firstArg;
                Bitmap bitmap_ = (Bitmap) secondArg;
                FileOutputStream out = null;
                try {
                    // Saves the bitmap as a quality-80 JPEG named wallpaper_cache in the app's
                    // private image directory, overwriting any earlier file; every failure is
                    // ignored.
                    File _path = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "wallpaper_cache");
                    out = new FileOutputStream(_path);
                    bitmap_.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                } catch (Throwable ignored) {
                    // ignored
                }
                try {
                    // Covers a failure thrown before the first close, when the stream is still
                    // open; on the normal path it closes the stream a second time.
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            case 10: {
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) firstArg;
                WebViewStartUpResult startUpResult = (WebViewStartUpResult) secondArg;
                // Reports the start-up result to the callback's onSuccess.
                callback.onSuccess(startUpResult);
                break;
            }
            case 11:
                // Kinds 11 through 28 only cast their two arguments and pass them to one static
                // method each, except kind 17, which calls b on the dramerex.i03 object itself
                // with the second argument.
                com.ironsource.an.a((com.ironsource.an) firstArg, (java.lang.String) secondArg);
                break;
            case 12:
                bt$b.d((android.content.Context) firstArg, (com.ironsource.ns) secondArg);
                break;
            case 13:
                com.ironsource.bw.j((com.ironsource.bw) firstArg, (com.ironsource.iq[]) secondArg);
                break;
            case 14:
                com.ironsource.ck.b((com.ironsource.ps) firstArg, (com.unity3d.ironsourceads.InitListener) secondArg);
                break;
            case 15:
                ct$a.b((com.ironsource.ns) firstArg, (com.ironsource.ts) secondArg);
                break;
            case 16:
                // The owning object comes second here, as in kinds 18, 20 and 25, while kinds such
                // as 11, 13 and 21 pass it first.
                com.ironsource.e7.b((com.ironsource.mediationsdk.logger.IronSourceError) firstArg, (com.ironsource.e7) secondArg);
                break;
            case 17:
                ((dramerex.i03) firstArg).b((dramerex.qh2) secondArg);
                break;
            case 18:
                com.ironsource.ml.b((com.unity3d.mediation.LevelPlayAdError) firstArg, (com.ironsource.ml) secondArg);
                break;
            case 19:
                com.ironsource.mv.d((com.ironsource.mediationsdk.testSuite.TestSuiteActivity) firstArg, (com.unity3d.mediation.banner.LevelPlayBannerAdView) secondArg);
                break;
            case 20:
                com.ironsource.nj.b((com.ironsource.mediationsdk.logger.IronSourceError) firstArg, (com.ironsource.nj) secondArg);
                break;
            case 21:
                com.ironsource.pr.i((com.ironsource.pr) firstArg, (com.ironsource.mediationsdk.logger.IronSourceError) secondArg);
                break;
            case 22:
                com.ironsource.qm.h((com.ironsource.qm) firstArg, (java.lang.String) secondArg);
                break;
            case 23:
                com.ironsource.qm.i((com.ironsource.qm) firstArg, (com.unity3d.mediation.LevelPlayAdError) secondArg);
                break;
            case 24:
                com.ironsource.rr.b((com.ironsource.rr) firstArg, (com.ironsource.mediationsdk.logger.IronSourceError) secondArg);
                break;
            case 25:
                com.ironsource.tr.b((com.unity3d.ironsourceads.rewarded.RewardedAd) firstArg, (com.ironsource.tr) secondArg);
                break;
            case 26:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) firstArg, (java.lang.String) secondArg);
                break;
            case 27:
                com.ironsource.sdk.controller.v.r.a((com.ironsource.sdk.controller.v.r) firstArg, (java.lang.String) secondArg);
                break;
            case 28:
                com.ironsource.wm.b((com.ironsource.ps) firstArg, (com.unity3d.mediation.LevelPlayInitListener) secondArg);
                break;
            // Catches every kind not listed, including negative values, and treats it as the wv
            // task.
            default:
                com.ironsource.wv.g((com.ironsource.wv) firstArg, (java.lang.String) secondArg);
                break;
        }
    }
}
