/*
 * Static helpers that read display facts from the platform: overlay permission through a
 * reflective AppOpsManager call, a version number from the ro.miui.ui.version.name property, and
 * status and navigation bar heights from framework resources. Reflection failures are caught and
 * turned into a fallback answer. Only getMiuiVersion keeps state, which it stores in
 * cachedMiuiVersion.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public abstract class DisplayUtils {
    public static final boolean supported;
    /**
     * -1 means not parsed yet; a failed parse leaves it at -1, so the next call reads the property
     * again.
     */
    public static int cachedMiuiVersion;
    public static final boolean isAndroidNOrLater;

    static {
        supported = true;
        int i = Build.VERSION.SDK_INT;
        isAndroidNOrLater = i >= 25;
        cachedMiuiVersion = -1;
    }

    /**
     * 判断是否有权限显示悬浮窗
     *
     * @param context
     * @return
     */
    public static boolean checkOverlayPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        try {
            Class<?> clz = AppOpsManager.class;
            // checkOp is looked up by reflection; if it is absent or the call fails, the catch
            // reports no permission.
            Method checkOpMethod = clz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // 24表示 "android:system_alert_window 系统弹窗权限"
            // 如果有权限，则返回：AppOpsManager.MODE_ALLOWED
            int result = (int) checkOpMethod.invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
            return (result == AppOpsManager.MODE_ALLOWED) ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    // 获取miui版本
    public static int getMiuiVersion() {
        if (cachedMiuiVersion != -1) return cachedMiuiVersion;

        String value = "";
        try {
            // SystemProperties is reached by reflection; any failure leaves value empty.
            Class<?> clzz = Class.forName("android.os.SystemProperties");
            Method get = clzz.getDeclaredMethod("get", String.class);

            value = (String) get.invoke(null, "ro.miui.ui.version.name");
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
        } catch (Exception e) {
        }

        if (value != null) {
            try {
                // The first character is dropped before parsing, so "V12" gives 12; an empty or
                // non-numeric rest throws, is caught and leaves -1, which is then returned.
                cachedMiuiVersion = Integer.parseInt(value.substring(1));
            } catch (Exception e) {

            }
        }
        return cachedMiuiVersion;
    }

    /**
     * Get the height of the status bar.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier gives 0 when the framework lacks the resource, and the height then stays
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Get the height of the system navigation bar.
     */
    public static int getNavigationBarHeight(Resources resources) {
        try {
            // Devices of the checked brand always get 0, before any lookup.
            if (TextUtils.equals("Meizu", Build.BRAND)) return 0;

            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // A height is returned only when the resource exists and hasNavigationBar agrees;
            // every other case, exceptions included, gives 0.
            if (resourceId > 0 && hasNavigationBar(resources)) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Method that decides if we need to show the navigation bar
     */
    @SuppressLint("PrivateApi")
    public static boolean hasNavigationBar(Resources resources) {
        // Starts from the framework flag, which is false when that resource is absent.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }

        // Checked after the resource read, so that brand gets false whatever the resource says.
        if (TextUtils.equals("Meizu", Build.BRAND)) return false;

        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method get = systemPropertiesClass.getMethod("get", String.class);
            // qemu.hw.mainkeys overrides the resource: "1" gives false, "0" gives true, and any
            // other value or a reflection failure keeps the resource's answer.
            String qemu = (String) get.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(qemu)) {
                hasNav = false;
            } else if ("0".equals(qemu)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }
}
