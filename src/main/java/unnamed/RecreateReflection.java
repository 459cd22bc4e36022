/*
 * Looks up, once when the class loads, the hidden platform members needed to relaunch an activity,
 * and keeps each in a static field. Every lookup catches any Throwable and leaves null, so callers
 * must check each member before use. The fields are set in declaration order, and method() reads
 * activityThreadClass, so that field must stay above the method fields or every method lookup
 * gives null.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The platform members an activity's recreation reaches by reflection on API 26 and 27 (the
 * activity thread, the activity's token, the thread's stop and relaunch methods). Not in the first
 * commit: written from its callers (TaskRunnable4 case 0, DispatchRunnable5 case 1). Each is null
 * where this platform lacks it.
 */
public final class RecreateReflection {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = activityThreadClass();
    public static final Field activityThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * Both stop signatures are tried; whichever this platform lacks stays null.
     */
    public static final Method performStopActivity3ParamsMethod =
            method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod =
            method("performStopActivity", android.os.IBinder.class, boolean.class);
    /**
     * On any other API level no lookup is made at all, so the field is null even where a method of
     * that name exists.
     */
    public static final Method recreateMethod = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
            ? method("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class, java.util.List.class,
                    int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateReflection() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * getDeclaredField sees only fields that Activity itself declares, not inherited ones; a
     * missing field or a refused setAccessible gives null.
     */
    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
