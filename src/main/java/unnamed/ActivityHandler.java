/*
 * Dispatches messages according to a kind fixed at construction: kind 0 runs on a given Looper,
 * kind 1 forwards to another Handler, kind 2 reports wallpaper-setting results on a
 * WallpaperCropperActivity, and any other kind updates a WidgetWeatherActivity's weather views.
 * The target field must hold the object type its kind expects, since the branches for kinds other
 * than 0 cast it on every message. The no-argument constructor leaves target null, so a Handler
 * has to be assigned to it before the first message arrives.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherViewHelper;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

public final class ActivityHandler extends Handler {

    public final int kind; // 0: NewThemeTab 1: wrapped handler 2: wallpaper cropper other: weather

    // target is:
    //  0: NewThemeTabActivity
    //  1: a Handler to forward to
    //  2: WallpaperCropperActivity
    //  other: WidgetWeatherActivity
    public Object target;

    public ActivityHandler(NewThemeTabActivity target, Looper looper) {
        super(looper);
        this.kind = 0;
        this.target = target;
    }

    /**
     * Binds to the current thread's Looper; kind 2 expects a WallpaperCropperActivity and any kind
     * other than 0, 1 and 2 expects a WidgetWeatherActivity, and a mismatch fails the cast in
     * handleMessage.
     */
    public ActivityHandler(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public ActivityHandler() {
        super();
        this.kind = 1;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch(kind) {
            case 0:
                if(msg.what==6) {
                    new ArrayList<>();
                    throw null;
                }
                break;
            // A BadTokenException raised by the wrapped handler is dropped here, so it does not
            // propagate out of this handler.
            case 1:
                try {
                    ((Handler) target).handleMessage(msg);
                } catch (WindowManager.BadTokenException e) {}
                break;
            case 2:
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
                // Code 1001 hides the progress spinner and shows the failure text, 1002 shows the
                // success text, and the last makeText argument is 0 and 1 respectively.
                if(msg.what==1001) {
                    ProgressBar spinner = (ProgressBar) wallpaperCropperActivity.findViewById(R.id.progressBar1);
                    spinner.setVisibility(View.INVISIBLE);
                    MetadataReader.makeText(R.string.error_set_wallpaper_fail, wallpaperCropperActivity.getApplicationContext(), 0).show();
                }
                if(msg.what==1002)
                    MetadataReader.makeText(R.string.set_wallpaper_success, wallpaperCropperActivity.getApplicationContext(), 1).show();
                super.handleMessage(msg);
                break;
            default:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) target;
                super.handleMessage(msg);
                final int MSG_DATA_READY = 105;
                final int MSG_DATA_FAILED = 404;
                switch(msg.what) {
                    case MSG_DATA_READY:
                        // Only a WeatherData payload is shown; a missing or different object
                        // leaves the views as they are.
                        if (msg.obj == null || !(msg.obj instanceof WeatherData)) {
                            break;
                        }

                        WeatherViewHelper weatherViewHelper = widgetWeatherActivity.weatherViewHelper;
                        WeatherData weatherData = (WeatherData)msg.obj;

                        long time_stamp = 0;
                        SharedPreferences shared = widgetWeatherActivity.preferences;
                        // A failed read leaves time_stamp at 0, which is the value showWeather
                        // receives in that case.
                        try {
                            time_stamp = shared.getLong("time_stamp", 0L);
                        } catch (Exception e) {
                            // Drop a stored value of the wrong type
                            shared.edit().remove("time_stamp").commit();
                        }

                        WidgetWeatherActivity.showWeather(widgetWeatherActivity, weatherData, weatherViewHelper, time_stamp);
                        break;
                    // A failed fetch hides both the weather and forecast layouts and shows only
                    // the error layout.
                    case MSG_DATA_FAILED:
                        widgetWeatherActivity.weatherLayout.setVisibility(View.INVISIBLE);
                        widgetWeatherActivity.forecastLayout.setVisibility(View.INVISIBLE);
                        widgetWeatherActivity.errorLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
