/*
 * Theme-store view that lists the themes built into the launcher and shows them in a staggered
 * grid. initInternalTheme builds the list for whichever launcher flavor flag is set, marks each
 * entry applied through checkIsApply and records its index in the package-to-position map.
 * initGridView puts a fresh adapter over the shared theme list; for entries without a preview URL
 * it sizes the card by aspect ratio and shows a bundled drawable preview.
 */
package com.torrovex.launcher.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;

import unnamed.BitmapLoader;
import unnamed.IconViewHolder;
import unnamed.ThemeGridAdapter2;
import unnamed.ThemeInfo;

public class MineThemeView extends com.welrovan.theme.store.MineThemeView {

    public MineThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean checkIsApply(String pkgName) {
        if(TextUtils.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung", mApplyThemePkg)) {
            // The gradient variant in use follows the dock item shape
            int iconShape = LauncherPrefs.getIntCustomDefault(getContext(), 0, "dock_item_shape");
            // Shape 0 matches the _1 variant, 1 matches _2 and -1 matches _3. Example: shape 1
            // with pkgName ending _2 returns true here, while _1 falls through to the exact
            // comparison and returns false.
            if((TextUtils.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_1", pkgName) && iconShape == 0)
                    || (TextUtils.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_2", pkgName) && iconShape == 1)
                    || (TextUtils.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_3", pkgName) && iconShape == -1)) {
                return true;
            }
        }
        // Otherwise, or for any other shape, an entry counts as applied only when its package
        // equals the applied one exactly.
        return TextUtils.equals(mApplyThemePkg, pkgName);
    }

    @Override
    public final void initGridView() {
        // The previous adapter is recycled before a new one replaces it.
        if (mMineThemeAdapter != null) {
            mMineThemeAdapter.recycle();
        }
        mMineThemeAdapter = new ThemeGridAdapter2(getContext(), mThemeDataList) {

            @Override
            public int getItemCount() {
                // Reads the list size at call time, so the count follows changes made to the
                // shared list.
                return MineThemeView.this.mThemeDataList.size();
            }

            @Override
            public void onBindViewHolder(IconViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                ImageView iconView = holder.iconView;
                ThemeInfo info = MineThemeView.this.mThemeDataList.get(position);
                // Entries with a preview URL keep whatever the base binding showed; only bundled
                // previews are handled below.
                if (TextUtils.isEmpty(info.previewUrl)) {
                    // The ratio is set only on ConstraintLayout params: wide entries get 19.5:9
                    // and others 16:9, even when no drawable is found afterwards.
                    if (iconView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
                        if (info.wide) {
                            lp.dimensionRatio =  "W,19.5:9";
                        } else {
                            lp.dimensionRatio =  "W,16:9";
                        }
                        iconView.setLayoutParams(lp);
                    }
                    Bitmap bm = null;
                    int resId;
                    // getIdentifier returns 0 when no drawable has that name, so the >0 check
                    // skips the decode for missing or unnamed previews.
                    if (!TextUtils.isEmpty(info.previewName) && (resId = MineThemeView.this.getResources().getIdentifier(info.previewName, "drawable", MineThemeView.this.getContext().getPackageName())) > 0) {
                        bm = BitmapLoader.decodeSampledBitmap(MineThemeView.this.getResources(), resId, 360, 640);
                    }
                    // A failed decode leaves the image from the base binding in place; FIT_XY
                    // stretches a decoded preview to fill the view without keeping its own ratio.
                    if (bm != null) {
                        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        iconView.setImageBitmap(bm);
                    }
                }
            }
        };
        // The column count comes from a resource integer, and GAP_HANDLING_NONE stops the manager
        // from moving items to close gaps between columns.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.theme_grid_columns_latest), StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mThemeGridvView.setLayoutManager(gridLayoutManager);
        mThemeGridvView.addItemDecoration(mMineThemeAdapter.mItemDecoration);
        mThemeGridvView.setAdapter(mMineThemeAdapter);
    }

    @Override
    public final ArrayList<ThemeInfo> initInternalTheme() {
        // Every entry follows the same steps: applied state from checkIsApply, position set to the
        // current list size, the same index stored in mApplyMap under its package, then appended,
        // so position, map value and list index agree.
        ArrayList<ThemeInfo> newData = new ArrayList<>();
        Context context = this.getContext();
        ThemeInfo info;

        // The parallax flavor returns a single entry and skips the native theme added at the end.
        if(Utilities.IS_PARALLAX_LAUNCHER) {
            info = new ThemeInfo();
            info.title = context.getString(R.string.android_classic);
            info.packageName = "com.welrovan.theme.parallax_theme";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);
            return newData;
        } else if(Utilities.IS_GN8_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
            info = new ThemeInfo();
            info.title = context.getString(R.string.android_o_s8_unity_theme);
            info.packageName = "com.oro.launcher.o.s8";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

            info = new ThemeInfo();
            info.visible = true;
            info.title = context.getResources().getString(R.string.android_o_s8_theme);
            info.packageName = "com.oro.launcher.o.s8_no_unity";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

        } else if(Utilities.IS_RR_LAUNCHER) {
            info = new ThemeInfo();
            info.title = context.getString(R.string.android_wallpaper_adapter_gradient_samsung_1);
            info.packageName = "com.oro.launcher.wallpaper_adapter_gradient_samsung_1";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.wide = true;
            info.previewName = "theme_preview_android_wp_samsung_1_large";
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);
            info = new ThemeInfo();
            info.title = context.getString(R.string.android_wallpaper_adapter_gradient_samsung_2);
            info.packageName = "com.oro.launcher.wallpaper_adapter_gradient_samsung_2";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.wide = true;
            info.previewName = "theme_preview_android_wp_samsung_2_large";
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

            info = new ThemeInfo();
            info.title = context.getString(R.string.android_wallpaper_adapter_gradient_samsung_3);
            info.packageName = "com.oro.launcher.wallpaper_adapter_gradient_samsung_3";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.wide = true;
            info.previewName = "theme_preview_android_wp_samsung_3_large";
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

            info = new ThemeInfo();
            info.title = context.getString(R.string.android_wallpaper_adapter_samsung);
            info.packageName = "com.oro.launcher.wallpaper_adapter_samsung";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.wide = true;
            info.previewName = "theme_preview_android_wp_samsung_large";
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

            info = new ThemeInfo();
            info.title = context.getString(R.string.android_S8_theme);
            info.packageName = "com.oro.launcher.o.s8";
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            info.visible = true;
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);
            return newData;
        } else {
            // These entries are optional: with neither flag set, the list ends as classic at 0,
            // round at 1 and native at 2; with both set, the indices run from 0 to 4.
            if(Utilities.IS_P_LAUNCHER) {
                info = new ThemeInfo();
                info.title = context.getString(R.string.android_o_theme);
                info.packageName = "com.oro.launcher.o";
                info.visible = true;
                info.applied = checkIsApply(info.packageName);
                info.position = newData.size();
                mApplyMap.put(info.packageName, newData.size());
                newData.add(info);
            }

            if(Utilities.IS_O_LAUNCHER) {
                info = new ThemeInfo();
                info.title = "Oppo Theme";
                // Example: this yields "com.welrovan.theme.Oppo Theme", space included.
                info.packageName = "com.welrovan.theme." + info.title;
                info.visible = true;
                info.applied = checkIsApply(info.packageName);
                // A non-empty previewUrl means the grid binding above skips the bundled-drawable
                // path for this entry.
                info.previewUrls.add("https://theme.example/constellation_theme/Oppo Theme.jpg");
                info.previewUrl = "https://theme.example/constellation_theme/Oppo Theme.jpg";
                info.position = newData.size();
                info.previewResId = R.drawable.wallpaper_recommond;
                mApplyMap.put(info.packageName, newData.size());
                newData.add(info);
            }

            info = new ThemeInfo();
            info.title = context.getString(R.string.android_classic);
            info.packageName = "com.oro.launcher.o.emui";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);

            info = new ThemeInfo();
            info.title = context.getString(R.string.android_o_round_theme);
            info.packageName = "com.oro.launcher.o.round";
            info.visible = true;
            info.applied = checkIsApply(info.packageName);
            info.position = newData.size();
            mApplyMap.put(info.packageName, newData.size());
            newData.add(info);
        }

        // Reached by every branch except the two that returned early, so whenever the native theme
        // is present, it is last.
        info = new ThemeInfo();
        info.title = context.getResources().getString(R.string.native_theme);
        info.packageName = "com.oro.launcher.Native";
        info.visible = true;
        info.applied = checkIsApply(info.packageName);
        info.position = newData.size();
        mApplyMap.put(info.packageName, newData.size());
        newData.add(info);

        return newData;
    }
}
