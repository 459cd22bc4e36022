package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public abstract class ColorWidgetBean$Companion {

    /**
     * Gives a pale tint of the preset: saturation is cut sharply and value is fixed at 0.97.
     */
    public static int getComplementaryColor(int presetColor) {
        float[] hsv = new float[3];

        // Convert the preset color to HSV
        Color.colorToHSV(presetColor, hsv);

        // Hues from 60 up to 160 get a fixed low saturation, all others a reduced one
        if (hsv[0] >= 60f && hsv[0] < 160f) {
            hsv[1] = 0.05f;
        } else {
            hsv[1] *= 0.05f;
        }
        hsv[2] = 0.97f; // Fixed high value

        // Convert the HSV color back to an RGB color
        return Color.HSVToColor(hsv);
    }

    /**
     * Gives a fully saturated version of the color; the alpha of the input is not carried over.
     */
    public static int transformColor(int color) {
        float[] hsv = new float[3];

        // Convert the color to HSV
        Color.colorToHSV(color, hsv);

        // Full saturation
        hsv[1] = 1.0f;

        // Check if the hue is in the range from 60 up to 160 degrees
        if (hsv[0] >= 60f && hsv[0] < 160f) {
            // Decrease the value to make it darker
            hsv[2] = 0.75f;
        } else {
            // Increase the value to make it brighter
            hsv[2] = 0.97f;
        }

        // Convert the altered HSV color back to RGB
        return Color.HSVToColor(hsv);
    }

    /**
     * commit() writes synchronously, so the type is on disk before this returns.
     */
    public static void setWidgetType(Context context, int id, String type) {
            SharedPreferences prefs = context.getSharedPreferences("widget_cfg_pref_name", 0);
               prefs.edit().putString("pref_widget_type" + id, type).commit();
    }

    public static File getWidgetPhoto(Context context, int id) {
    
            // An empty path means no photo; callers get null rather than a File.
            String path = context.getSharedPreferences("widget_cfg_pref_name", 0).getString("frame_path_" + id, "");
            if (path != null && path.length() != 0) {
                return new File(path);
            }
    
        return null;
    }

    public static void removeWidgetPhotoBlocking(Context context, int id) throws InterruptedException {
        // Runs the removal in runBlocking and waits for it, as the name says.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> WidgetPhotoRemoverBlockingKt.removeWidgetPhotoBlocking(context, id, continuation));
    }
    /**
     * Returns an empty string, never null, when no type was saved for this id.
     */
    public static String getWidgetType(Context context, int id) {
            context.getClass();
            String type = context.getSharedPreferences("widget_cfg_pref_name", 0).getString("pref_widget_type" + id, "");
			type.getClass();
            return type;    
    }

    public static void removeWidgetType(Context context, int id) {
            context.getClass();
            context.getSharedPreferences("widget_cfg_pref_name", 0).edit().remove("pref_widget_type" + id).commit();
    }
}
