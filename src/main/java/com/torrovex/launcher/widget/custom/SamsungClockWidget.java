/*
 * Describes a 2x2 clock widget for the launcher's custom widget catalogue, with the same default
 * and minimum span. It also gives an icon, a label and a layout resource. Its preview image is
 * picked from the launcher build flags in Utilities.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.Utilities;

@Keep
public class SamsungClockWidget implements CustomAppWidget {

	public LauncherAppWidgetInfo getInfo() {
		return null;
	}
	
	@Override
	public int getIcon() {
		return R.drawable.weather_update_image;
	}
	
	@Override
	public int getPreviewImage() {
		// RR and Parallax builds take the first preview; otherwise O builds take the whale
		// preview, and every other build falls back to theme 1.
		return (Utilities.IS_RR_LAUNCHER || Utilities.IS_PARALLAX_LAUNCHER) ? R.drawable.clock_theme_ic_21_preview : (Utilities.IS_O_LAUNCHER ? R.drawable.paper_sculpture_whale_clock_preivew : R.drawable.clock_theme_ic_1_preview);
	}
	
	@Override
	public String getLabel() {
		return "Samsung Clock";
	}

	@Override
	public int getMinSpanX() {
		return 2;
	}

	@Override
	public int getMinSpanY() {
		return 2;
	}


	@Override
	public int getResizeMode() {
		return 3;
	}

	@Override
	public int getSpanX() {
		return 2;
	}

	@Override
	public int getSpanY() {
		return 2;
	}

	@Override
	public int getWidgetLayout() {
        return R.layout.samsung_clock_view;
	}
}
