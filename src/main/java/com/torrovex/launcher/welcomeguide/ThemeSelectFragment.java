/*
 * Hosts the welcome-guide theme picker. It builds the list of themes, creates the adapter that
 * displays them, and keeps the index of the chosen theme. The adapter reads and writes that index
 * when cards are tapped, and getThemeSelected resolves it back to a ThemeInfo.
 */
package com.torrovex.launcher.welcomeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.databinding.ThemeSelectLayoutBindingImpl;

import java.util.ArrayList;

import unnamed.GuideGradientWallpaperRunnable;
import unnamed.GuideThemeToastListener;
import unnamed.MainThreadPoster;

public class ThemeSelectFragment extends Fragment{
    ThemeSelectLayoutBindingImpl binding;
    /**
     * This is set once the view has been created. onCreate checks it so the gradient wallpaper
     * runnable is posted only before this instance has built its view.
     */
    private boolean init;
    private final ArrayList<ThemeInfo> themeInfoList = new ArrayList<>();
    /**
     * This is the index into themeInfoList shared with the adapter. It starts at the first theme.
     */
    public int selected = 0;

    public static ArrayList<ThemeInfo> getThemeInfoList(ThemeSelectFragment fragment) {
        return fragment.themeInfoList;
    }

    /**
     * Returns null when the index is past the end of the list, for example when the list is empty
     * and selected is still 0.
     */
    public final ThemeInfo getThemeSelected() {
        if (selected < themeInfoList.size()) {
            return themeInfoList.get(selected);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!init) {
            MainThreadPoster.execute(new GuideGradientWallpaperRunnable(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ThemeSelectLayoutBindingImpl) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, container, false);
        init = true;
        // Clearing the list keeps a recreated view from appending duplicate entries.
        themeInfoList.clear();
        // Only this build flag fills the list, and without it the picker shows no cards.
        if(Utilities.IS_RR_LAUNCHER) {
            themeInfoList.add(new ThemeInfo("com.oro.launcher.wallpaper_adapter_gradient_samsung", R.string.android_wallpaper_adapter_gradient_samsung_1, 0,
                    "theme_preview_android_wp_samsung_1_large"));
            themeInfoList.add(new ThemeInfo("com.oro.launcher.wallpaper_adapter_gradient_samsung", R.string.android_wallpaper_adapter_gradient_samsung_2, 0,
                    "theme_preview_android_wp_samsung_2_large"));
            themeInfoList.add(new ThemeInfo("com.oro.launcher.wallpaper_adapter_gradient_samsung", R.string.android_wallpaper_adapter_gradient_samsung_3, 0,
                    "theme_preview_android_wp_samsung_3_large"));
            themeInfoList.add(new ThemeInfo("com.oro.launcher.wallpaper_adapter_samsung", R.string.android_wallpaper_adapter_samsung, R.drawable.ic_wallpaper_lan,
                    "theme_preview_android_wp_samsung_large"));
        }
        // The adapter installs itself on the RecyclerView in its constructor, so no reference is
        // kept here.
        new ThemeSelectAdapter(this, binding.selectRv);
        binding.styleToast.setOnClickListener(new GuideThemeToastListener(this));
        return binding.getRoot();
    }
}
