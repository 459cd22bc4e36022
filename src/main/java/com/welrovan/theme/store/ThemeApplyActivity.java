/*
 * Shows one theme's detail screen and lets the user like it, apply it or ask for its removal, all
 * driven by the ThemeInfo that the launching intent carries under "theme_data". onCreate reads
 * that theme and chooses tall or regular proportions. It sizes the preview cells from the screen
 * width, builds the main preview cell with addPreviewItem, and then fills that cell or adds more
 * cells through loadPreviews. Tapping the apply button opens applyingDialog; for internal themes
 * onClick stores the choice, sends in-package broadcasts, composes the icon pack and hands the
 * wallpaper to a background task, and showApplySuccess later dismisses that same dialog. Global
 * layouts of the content frame are acted on only after a runnable posted in onCreate sets
 * layoutReady, and the listener is removed in onDestroy.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApplyingDialog;
import unnamed.LauncherInit;
import unnamed.ThemeInfo;
import unnamed.BackgroundTasks;
import unnamed.FontFileReader;
import unnamed.ThemeManager;
import unnamed.DrawableUtils;
import unnamed.DelayedRunnable3;
import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.ThemeWallpaperSetTask;
import unnamed.PreviewTarget;
import unnamed.DeviceFlags;
import unnamed.IconPackComposeUtils;
import unnamed.ThemeApplyBackCallback;
import unnamed.PlaceholderDrawable;
import unnamed.WallpaperTask;
import unnamed.ListUtils;

/**
 * The activity is its own click listener for the finish icon, the apply button and the delete
 * icon, and its own global layout listener for android.R.id.content; onCreate registers all of
 * these.
 */
public class ThemeApplyActivity extends ToolbarActivity implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Holds up to three preview URLs taken from the theme's URL list starting at index 1, so the
     * list's first entry is never copied here; entries not filled stay null.
     */
    public String[] previewPaths;
    /**
     * Screen width minus 74 dp and 48 dp, and minus the navigation bar height when one is present;
     * worked out in onCreate and again in onGlobalLayout.
     */
    public int contentWidth;
    /**
     * 42% of contentWidth for tall previews and 52% otherwise; sets the width and height of each
     * cell built by the per-path loop in loadPreviews.
     */
    public int picWidth;
    /**
     * Kept so that onDestroy can remove the global layout listener from the same view tree it was
     * added to.
     */
    public FrameLayout contentFrame;
    public boolean loaded = false;
    /**
     * Stays false until the runnable posted on contentFrame in onCreate runs, so onGlobalLayout
     * ignores the layout passes that happen before that.
     */
    public boolean layoutReady = false;
    /**
     * Chooses 9:19 over 9:16 for the main cell, 0.42 over 0.52 for picWidth, and 2.1667 over
     * 1.7778 for the height of the per-path cells.
     */
    public boolean isTallScreen = false;
    /**
     * Deserialized from the intent in onCreate; every other method reads it, so it must be set
     * before any click or layout callback arrives.
     */
    public ThemeInfo theme;
    /**
     * The main preview cell created by addPreviewItem; the per-path loop in loadPreviews declares
     * locals with the same names and does not touch these fields.
     */
    public View picItemView;
    public ImageView picView;
    /**
     * Null until the first apply click creates it; showApplySuccess dismisses it and shows the
     * success toast only when it is non-null.
     */
    public ApplyingDialog applyingDialog;

    /**
     * Taken from the intent's "position" extra with a default of 0, and sent back unchanged in the
     * apply and uninstall broadcasts.
     */
    public int position;
    public RelativeLayout titleLayout;
    public TextView titleText;
    public LinearLayout picContainer;
    public TextView nameText;
    public Button downloadButton;
    public View finishIcon;
    public LinearLayout likeButton;
    public ImageView loveIcon;
    public TextView likeNumText;
    /**
     * Receives the bundled preview bitmap as its background in loadPreviews and is the view that
     * setupWindowInsets passes on to the base class.
     */
    public RelativeLayout downloadRoot;
    /**
     * Stored liked flag read in onCreate; the click handler toggles theme.isLike rather than this
     * field.
     */
    public boolean isLiked;
    /**
     * Like count shown in likeNumText, kept in step with storage and with theme.likeNum by the
     * like button handler.
     */
    public int likeNum;
    public ImageView deleteIcon;

    /** Called once the theme's wallpaper has been set: the apply is done. */
    public final void refresh() {
        // Only delegates, so both finishing paths end in the same dismiss-and-toast step.
        showApplySuccess();
    }

    /**
     * The toast depends on applyingDialog being non-null, so if onClick skipped creating the
     * dialog (activity finishing) or creating it threw on the first apply, no toast appears. The
     * field is not reset afterwards, so a second call dismisses again and toasts again.
     */
    public final void showApplySuccess() {
        if (applyingDialog != null) {
            try {
                // Any exception from dismiss, for example when the window is already gone, is
                // swallowed so the toast still shows.
                applyingDialog.dismiss();
            } catch (Exception ignored) {
            }
            Toast.makeText(ThemeApplyActivity.this, R.string.theme_apply_suc_tips,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void addPreviewItem() {
        // Inflated with no parent; the cast two lines down requires the theme_pic view in this
        // layout to sit inside a ConstraintLayout, or a ClassCastException reaches the catch in
        // onCreate and loadPreviews is skipped.
        picItemView = View.inflate(this, R.layout.theme_download_theme_pic_item, null);
        picView = picItemView.findViewById(R.id.theme_pic);
        ConstraintLayout.LayoutParams picLp = (ConstraintLayout.LayoutParams) picView.getLayoutParams();
        // The ratio lets the ConstraintLayout derive the picture's height from its width, so the
        // cell needs no pixel sizes here, unlike the cells from the per-path loop.
        picLp.dimensionRatio = isTallScreen ? "9:19" : "9:16";
        picView.setLayoutParams(picLp);

        // Added with MATCH_PARENT in both directions, so this cell fills picContainer, while the
        // per-path cells are added with default parameters.
        picContainer.addView(picItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Picks the preview source in this order. A non-empty theme.previewUrl is loaded through Glide into the
     * main cell. A theme.packageName listed below uses a drawable bundled in this package. A null theme.packageName,
     * or one containing "launcher", adds one cell per preview path. Anything else also falls
     * through to the bundled drawable lookup.
     */
    public final void loadPreviews() {
        // A remote preview wins over every bundled or per-path option; because of the return,
        // downloadRoot gets no background from a bundled bitmap in this case.
        if (!TextUtils.isEmpty(theme.previewUrl)) {
            Glide.with(this).load(theme.previewUrl)
                    .placeholder(new PlaceholderDrawable(this)).priority(Priority.HIGH)
                    .into(new PreviewTarget(this, picView));
            return;
        }

        // 以下主题使用内置资源作为预览图
        if (TextUtils.equals("com.oro.launcher.Native", theme.packageName) || TextUtils.equals("com.oro.launcher.o", theme.packageName)
                || TextUtils.equals("com.oro.launcher.o.round", theme.packageName) || TextUtils.equals("com.oro.launcher.o.teardrop", theme.packageName)
                || TextUtils.equals("com.oro.launcher.o.s8", theme.packageName) || TextUtils.equals("com.oro.launcher.o.s8_no_unity", theme.packageName)
                || TextUtils.equals("com.oro.launcher.o.ios", theme.packageName) || TextUtils.equals("com.oro.launcher.o.square", theme.packageName)
                || TextUtils.equals("com.oro.launcher.color_theme", theme.packageName)
                || TextUtils.equals("launcher.pie.launcher.AndroidP", theme.packageName)
                || TextUtils.equals("launcher.pie.launcher.Native", theme.packageName)
                || TextUtils.equals("launcher.pie.launcher.Android_ROUND", theme.packageName)
                || TextUtils.equals("launcher.mi.launcher.v2.AndroidP", theme.packageName)
                || TextUtils.equals("launcher.mi.launcher.v2.Native", theme.packageName)
                || TextUtils.equals("launcher.mi.launcher.v2.Android_ROUND", theme.packageName)
                || TextUtils.equals("launcher.mi.launcher.v2.Mi10", theme.packageName)
                || TextUtils.equals("launcher.mi.launcher.v2.Mi10_UNBOUNDED", theme.packageName)
                || TextUtils.equals(getPackageName() + ".love_biz", theme.packageName)
                || TextUtils.equals(getPackageName() + ".love_simple", theme.packageName)
                || TextUtils.equals(getPackageName() + ".love_color", theme.packageName)
                || TextUtils.equals(getPackageName() + ".love_lux", theme.packageName)

                || TextUtils.equals(getPackageName() + ".galaxy_star", theme.packageName)
                || TextUtils.equals(getPackageName() + ".xz_aries", theme.packageName)
                || TextUtils.equals(theme.packageName, getPackageName() + ".galaxy")
                || TextUtils.equals(theme.packageName, "launcher.mi.launcher.v2.Mi10_UNBOUNDED")
                || TextUtils.equals(theme.packageName, "launcher.note10.launcher.Android_ROUND")
                || TextUtils.equals(theme.packageName, "launcher.note10.launcher.Native")
                || TextUtils.equals(theme.packageName, "launcher.note10.launcher.galaxy")
                || TextUtils.equals(theme.packageName, "launcher.d3d.launcher.3dLive")
                || TextUtils.equals(theme.packageName, "launcher.d3d.launcher.Native")
                || TextUtils.equals(theme.packageName, "launcher.d3d.effect.launcher.3dLive")
                || TextUtils.equals(theme.packageName, "launcher.d3d.effect.launcher.Native")
                || TextUtils.equals(theme.packageName, getPackageName() + ".sy")
                || TextUtils.equals(theme.packageName, getPackageName() + ".n4d")
                || TextUtils.equals(theme.packageName, getPackageName() + ".gn8")
                || TextUtils.equals(theme.packageName, getPackageName() + ".animal_bold_line")
                || TextUtils.equals(theme.packageName, getPackageName() + ".Native")
                || TextUtils.equals(theme.packageName, getPackageName() + ".cube_3d_theme")
                || TextUtils.equals(theme.packageName, getPackageName() + ".3dLive")
                || TextUtils.equals(theme.packageName, "theme_winner")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.o.emui")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_native")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_circle")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_ios")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_samsung")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_1")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")
                || TextUtils.equals(theme.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_3")
                || TextUtils.equals(theme.packageName, "com.welrovan.theme.internal_13")
                || TextUtils.equals(theme.packageName, "com.welrovan.theme.wallpaper_adapter")
                || TextUtils.equals(theme.packageName, "com.welrovan.theme.wallpaper_adapter_custom")) {
            // The empty branch lets each listed name skip the "launcher" check below and go on to
            // the drawable lookup; many listed names contain "launcher", so without this list they
            // would be shown as one cell per preview path.
            ;
        } else if (theme.packageName == null || theme.packageName.contains("launcher")) {
            // 逐张加载预览图
            for (int i = 0; i < previewPaths.length; i++) {
                String previewPath = previewPaths[i];
                // A failure while building one cell is printed and skips only that cell; the loop
                // goes on with the next path.
                try {
                    View picItemView = View.inflate(this, R.layout.theme_download_theme_pic_item, null);
                    ImageView picView = picItemView.findViewById(R.id.theme_pic);
                    ConstraintLayout.LayoutParams picLp = (ConstraintLayout.LayoutParams) picView.getLayoutParams();
                    // Width is picWidth plus 14 dp; with picWidth 371 the cell is 371 pixels plus
                    // whatever dpToPx returns for 14.
                    picLp.width = picWidth + DimenUtils.dpToPx(this,14);
                    // Height scales picWidth before the 40 dp margin is added and the product is
                    // truncated: picWidth 371 regular gives (int)(371 * 1.7778) = 659, and
                    // picWidth 299 tall gives (int)(299 * 2.1667) = 647.
                    picLp.height = (int) (picWidth * (isTallScreen ? 2.1667 : 1.7778)) + DimenUtils.dpToPx(this,40);
                    picView.setLayoutParams(picLp);
                    Glide.with(this).load(previewPath)
                            .placeholder(new PlaceholderDrawable(getApplicationContext())).into(picView);
                    picContainer.addView(picItemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning here leaves the main cell from addPreviewItem without an image from this
            // method.
            return;
        }

        // Every exception in the lookup and display below is printed and dropped, leaving the
        // preview as it was.
        try {
            // FIT_XY stretches the bundled image to the cell's 9:16 or 9:19 box, ignoring the
            // image's own proportions.
            picView.setScaleType(ImageView.ScaleType.FIT_XY);
            int bigResID = -1;
            // A null theme.packageName never reaches this switch because the branch above returns for null.
            // Values with no case keep -1, and then nothing is shown.
            switch (theme.packageName) {
                case "com.oro.launcher.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o":
                    bigResID = getResources().getIdentifier("theme_preview_android_o", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.round":
                    bigResID = getResources().getIdentifier("theme_preview_android_o_round", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.teardrop":
                    bigResID = getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.s8":
                    bigResID = getResources().getIdentifier("theme_preview_android_s8", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.s8_no_unity":
                    bigResID = getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.ios":
                    bigResID = getResources().getIdentifier("theme_preview_android_ios", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.o.square":
                    bigResID = getResources().getIdentifier("theme_preview_android_square", "drawable", getPackageName());
                    break;
                // Several package names from different launcher families map to the same drawable,
                // for example every "Native" case resolves theme_preview_native.
                case "launcher.pie.launcher.AndroidP":
                    bigResID = getResources().getIdentifier("theme_preview_android_p", "drawable", getPackageName());
                    break;
                case "launcher.pie.launcher.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
                case "launcher.pie.launcher.Android_ROUND":
                    bigResID = getResources().getIdentifier("theme_preview_android_o_round", "drawable", getPackageName());
                    break;
                case "launcher.mi.launcher.v2.AndroidP":
                    bigResID = getResources().getIdentifier("theme_preview_android_p", "drawable", getPackageName());
                    break;
                case "launcher.mi.launcher.v2.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
                case "launcher.mi.launcher.v2.Android_ROUND":
                    bigResID = getResources().getIdentifier("theme_preview_android_o_round", "drawable", getPackageName());
                    break;
                case "launcher.mi.launcher.v2.Mi10":
                    bigResID = getResources().getIdentifier("theme_preview_mi10", "drawable", getPackageName());
                    break;
                case "launcher.mi.launcher.v2.Mi10_UNBOUNDED":
                    bigResID = getResources().getIdentifier("theme_preview_mi10_unbounded", "drawable", getPackageName());
                    break;
                case "theme_winner":
                    bigResID = getResources().getIdentifier("theme_preview_winner", "drawable", getPackageName());
                    break;
                case "com.welrovan.theme.internal_13":
                    bigResID = getResources().getIdentifier("theme_preview_internal_13_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_native":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_native_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_circle":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_circle_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_ios":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_ios_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_samsung":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_samsung_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_gradient_samsung_1":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_samsung_1_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_gradient_samsung_2":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_samsung_2_large", "drawable", getPackageName());
                    break;
                case "com.oro.launcher.wallpaper_adapter_gradient_samsung_3":
                    bigResID = getResources().getIdentifier("theme_preview_android_wp_samsung_3_large", "drawable", getPackageName());
                    break;
                // This name is not in the list above and has no "launcher" in it, so it reaches
                // this switch through the fall-through path.
                case "com.welrovan.theme.parallax_theme":
                    bigResID = getResources().getIdentifier("theme_preview_android_parallax_large", "drawable", getPackageName());
                    break;
                case "com.welrovan.theme.wallpaper_adapter_custom":
                    bigResID = getResources().getIdentifier("theme_preview_wallpaper_adapter_custom", "drawable", getPackageName());
                    break;
                case "com.welrovan.theme.wallpaper_adapter":
                    // The generic adapter preview is the default, and the nested switch below may
                    // replace it.
                    bigResID = getResources().getIdentifier("theme_preview_wallpaper_adapter", "drawable", getPackageName());
                    // For this theme, theme.previewName may pick one of four guide previews. Any other
                    // theme.previewName keeps the generic wallpaper-adapter preview.
                    if (theme != null && theme.previewName != null) {
                        switch (theme.previewName) {
                            case "theme_guide1":
                                bigResID = getResources().getIdentifier("theme_preview_1", "drawable",
                                        getPackageName());
                                break;
                            case "theme_guide2":
                                bigResID = getResources().getIdentifier("theme_preview_2", "drawable",
                                        getPackageName());
                                break;
                            case "theme_guide3":
                                bigResID = getResources().getIdentifier("theme_preview_3", "drawable",
                                        getPackageName());
                                break;
                            case "theme_guide4":
                                bigResID = getResources().getIdentifier("theme_preview_4", "drawable",
                                        getPackageName());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "launcher.note10.launcher.Android_ROUND":
                    bigResID = getResources().getIdentifier("theme_preview_android_o_round", "drawable", getPackageName());
                    break;
                case "launcher.note10.launcher.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
                case "launcher.note10.launcher.galaxy":
                    bigResID = getResources().getIdentifier("theme_preview_galaxy", "drawable", getPackageName());
                    break;
                case "launcher.d3d.launcher.3dLive":
                    bigResID = getResources().getIdentifier("theme_preview_3d", "drawable", getPackageName());
                    break;
                case "launcher.d3d.launcher.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
                case "launcher.d3d.effect.launcher.3dLive":
                    bigResID = getResources().getIdentifier("theme_preview_3d", "drawable", getPackageName());
                    break;
                case "launcher.d3d.effect.launcher.Native":
                    bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    break;
            }

            // Names built from getPackageName() are not compile-time constants and cannot be
            // switch labels, so they are matched in this chain after the switch; none of them
            // match a switch case, so nothing set there is overwritten.
            if (TextUtils.equals("com.oro.launcher.o.emui", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_android_emui", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".Native", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".sy", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_sy", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".n4d", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_4d", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".gn8", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_gn8", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".animal_bold_line", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_animal", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".love_biz", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_love_biz", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".love_simple", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_love_simple", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".love_color", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_love_color", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".love_lux", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_love_lux", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".galaxy_star", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_galaxy_star", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".xz_aries", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_xz_baiyang", "drawable", getPackageName());
            } else if (TextUtils.equals(theme.packageName, getPackageName() + ".galaxy")) {
                bigResID = getResources().getIdentifier("theme_preview_galaxy", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".3dLive", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_3d", "drawable", getPackageName());
            } else if (TextUtils.equals(getPackageName() + ".cube_3d_theme", theme.packageName)) {
                bigResID = getResources().getIdentifier("theme_preview_android_cube_3d", "drawable", getPackageName());
            }

            // A resolved drawable is shown in picView first and then reused as the background of
            // downloadRoot. If the drawable is not a BitmapDrawable, the cast throws after the
            // image is already set, so the preview shows but the background is not applied.
            if (bigResID != -1) {
                Drawable bigDrawable = getResources().getDrawable(bigResID);
                picView.setImageDrawable(bigDrawable);
                Bitmap backgroundBitmap = ((BitmapDrawable) bigDrawable).getBitmap();
                FontFileReader.applyBackground(backgroundBitmap, downloadRoot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; any other id does nothing.
        if (v.getId() == R.id.finish_icon) {
            finish();
        } else if (v.getId() == R.id.theme_download_button) {
            // The local copy is what goes into the apply broadcast and into the delayed task.
            int position = this.position;
            // A theme already marked applied gets only the success toast: no dialog, no preference
            // writes and no broadcasts.
            if (theme.applied) {
                Toast.makeText(ThemeApplyActivity.this, R.string.theme_apply_suc_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown only while the activity is alive; the apply steps below run
            // either way.
            if (!isFinishing() && !isDestroyed()) {
                try {
                    applyingDialog = new ApplyingDialog(R.style.ThemeApplyDialog, this,
                            R.layout.theme_applying_dialog);
                    applyingDialog.setMessage(getString(R.string.applying_theme));
                    applyingDialog.show();
                } catch (Exception ignored) {
                }
            }

            // The preferences are written and theme.applied is set before the broadcasts go out, so
            // receivers already see the new theme as current.
            if (theme.internal) {
                // These three writes record the theme as the current choice before theme.applied
                // is set and the broadcasts are sent.
                IconThemeBase.setThemePackageName(this, theme.packageName);
                IconThemeBase.setThemeFileName(this, theme.themeName);
                IconThemeBase.setPrefHadChangeTheme(this);
                theme.applied = true;
                String themeFileName = theme.themeName;
                // The action name starts with this app's package name, and setPackage below limits
                // delivery to receivers in the same package.
                Intent intent = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", themeFileName);
                intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                intent.putExtra("EXTRA_THEME_NAME", theme.themeName);
                // The whole ThemeInfo travels as a serializable extra, the same way it arrived in
                // this activity's intent.
                intent.putExtra("theme_data", theme);
                intent.putExtra("position", position);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                // Keeps ThemeManager's shared applied-theme record in step with what was just
                // broadcast.
                ThemeManager.appliedTheme.update(theme);

                // Composes the icon pack under DrawableUtils.themeDir/<theme.themeName> before the accent
                // update is broadcast.
                IconPackComposeUtils.compose(ThemeApplyActivity.this, DrawableUtils.themeDir, theme.themeName);

                // Only the package name is sent with the accent update, after the icon pack has
                // been composed.
                Intent intent7 = new Intent(getPackageName() + ".ACTION_UPDATE_ACCENT");
                intent7.putExtra("EXTRA_THEME_PKG", theme.packageName);
                intent7.setPackage(getPackageName());
                sendBroadcast(intent7);

                // The name is trimmed only for the wallpaper paths, while the preferences and
                // broadcasts above use theme.themeName as is; " Blue " looks in themeDir +
                // "Blue/wallpaper.jpg". Since no separator is added, DrawableUtils.themeDir must
                // end with one for these to be files inside a folder.
                String name = theme.themeName.trim();
                String dstPathJpg = DrawableUtils.themeDir + name + "/wallpaper.jpg";
                String dstPathPng = DrawableUtils.themeDir + name + "/wallpaper.png";
                // Wallpaper source priority: a positive theme.wallpaperResId first, then wallpaper.jpg, then
                // wallpaper.png. If none of these exists, success is reported right away with no
                // wallpaper change.
                if (theme.wallpaperResId > 0) {
                    // The wallpaper is set off the main thread; the callback gets this activity so
                    // it can report back once the task finishes.
                    BackgroundTasks.execute(new WallpaperTask(theme.wallpaperResId, 1, ThemeApplyActivity.this),
                            new ThemeApplyBackCallback(ThemeApplyActivity.this, 0));
                } else if (DrawableUtils.fileExists(dstPathJpg)) {
                    BackgroundTasks.execute(new ThemeWallpaperSetTask(ThemeApplyActivity.this, dstPathJpg),
                            new ThemeApplyBackCallback(ThemeApplyActivity.this, 1));
                } else if (DrawableUtils.fileExists(dstPathPng)) {
                    BackgroundTasks.execute(new ThemeWallpaperSetTask(ThemeApplyActivity.this, dstPathPng),
                            new ThemeApplyBackCallback(ThemeApplyActivity.this, 1));
                } else {
                    // With no wallpaper source the dialog is dismissed and the toast shown at
                    // once.
                    showApplySuccess();
                }
            } else {
                // When theme.internal is false, applying is handed to a task posted 100 ms later on the
                // decor view's handler.
                getWindow().getDecorView().getHandler().postDelayed(new DelayedRunnable3(position,
                        2, ThemeApplyActivity.this), 100);
            }
        } else if (v.getId() == R.id.delete) {
            // Package and theme name are captured before the broadcast so the receiver can tell
            // which theme and list position to remove.
            String pkg = theme.packageName, name = theme.themeName;
            // A theme whose package is this app itself is never uninstalled; onCreate also makes
            // the delete icon invisible for it, so this check only guards a click that does get
            // through.
            if (!TextUtils.equals(getPackageName(), pkg)) {
                Intent intent = new Intent("uninstall_theme");
                intent.putExtra("uninstall_position", position);
                intent.putExtra("uninstall_pkg", pkg);
                intent.putExtra("uninstall_name", name);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                // Finishing right after the broadcast closes the screen without waiting for the
                // removal.
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A screenWidth of 0 means FontFileReader has not been prepared yet, and the width
        // computations below depend on it.
        if (FontFileReader.screenWidth == 0) {
            FontFileReader.prepare(this);
        }

        LauncherInit.init();
        super.onCreate(savedInstanceState);

        DeviceFlags.setupStatusBar(getWindow());
        DeviceFlags.setupNavigationBar(getWindow());
        setContentView(R.layout.theme_apply_activity);
        // Portrait is locked, so the width-based sizing below is only worked out for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titleLayout = findViewById(R.id.wallpaper_each_category_title);
        titleText = findViewById(R.id.wallpaper_each_category_title_text);
        picContainer = findViewById(R.id.theme_pic_container);
        nameText = findViewById(R.id.theme_name);
        loveIcon = findViewById(R.id.ic_love);
        likeNumText = findViewById(R.id.theme_like_num);
        downloadButton = findViewById(R.id.theme_download_button);
        finishIcon = findViewById(R.id.finish_icon);
        likeButton = findViewById(R.id.theme_like);
        downloadRoot = findViewById(R.id.download_root);
        deleteIcon = findViewById(R.id.delete);

        List<View> topViews = getTopPaddingViews();
        topViews.add(titleLayout);

        View bottomContainer = findViewById(R.id.bottom_container);
        List<View> bottomViews = getBottomPaddingViews();
        bottomViews.add(bottomContainer);

        Map<String, Object> buttonAndTitleInfo = new HashMap<>();
        List<Object> addComponents = new ArrayList<>();
        PackageManager pm = getPackageManager();

        Intent intent = getIntent();
        // The intent must carry a ThemeInfo under "theme_data"; a missing extra makes theme null
        // and the next line fails.
        theme = (ThemeInfo) intent.getSerializableExtra("theme_data");
        position = intent.getIntExtra("position", 0);
        int color = intent.getIntExtra("theme_icon_bg_color", 0xff74cdff);
        titleText.setText(theme.themeName);
        nameText.setText(theme.themeName);
        // Fixed at three slots, so at most three extra preview paths are shown however many URLs
        // the theme has.
        previewPaths = new String[3];

        // 本应用自身的主题不显示删除按钮
        if (!TextUtils.equals(getPackageName(), theme.packageName)) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.INVISIBLE);
        }

        List<String> fileLists;
        // A non-empty theme.tallPreviewUrls marks a tall-screen preview set and is used instead of theme.previewUrls.
        // theme.wide can still force the tall layout below.
        if (ListUtils.isNotEmpty(theme.tallPreviewUrls)) {
            fileLists = new ArrayList<>(theme.tallPreviewUrls);
            isTallScreen = true;
        } else {
            // The copy comes from theme.previewUrls, which must be non-null whenever
            // theme.tallPreviewUrls is empty.
            fileLists = new ArrayList<>(theme.previewUrls);
            isTallScreen = false;
        }

        // A wide theme uses the tall proportions even when its previews came from the regular
        // list.
        if (theme.wide) {
            isTallScreen = true;
        }

        // Skips the list's first entry and copies the rest into previewPaths. For example, a list
        // of five fills slots 0 to 2 with entries 1 to 3; a list of two fills only slot 0; an
        // empty entry leaves its slot null.
        for (int i = 0; i < previewPaths.length && i < fileLists.size() - 1; i++) {
            if (!TextUtils.isEmpty(fileLists.get(i + 1))) {
                previewPaths[i] = fileLists.get(i + 1);
            }
        }

        // Like state is keyed by theme.themeName with count theme.likeNum when theme.url is set, and by theme.packageName
        // with count theme.likeNum otherwise. The click handler uses the same split.
        if (theme.url != null) {
            likeNum = IconThemeBase.getThemeLikeNum(this, theme.likeNum, theme.themeName);
            isLiked = IconThemeBase.getThemeIsLike(this, theme.themeName);
        } else {
            likeNum = IconThemeBase.getThemeLikeNum(this, theme.likeNum, theme.packageName);
            isLiked = IconThemeBase.getThemeIsLike(this, theme.packageName);
        }

        // 本地点赞数与主题数据相差过大时重置
        if (theme.url != null && likeNum - theme.likeNum <= 1 && likeNum - theme.likeNum >= 0
                || theme.url == null && likeNum - theme.likeNum <= 1 && likeNum - theme.likeNum >= 0) {
            ;
        } else {
            if (theme.url != null) {
                likeNum = theme.likeNum;
                IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.themeName);
            } else {
                likeNum = theme.likeNum;
                IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.packageName);
            }
        }

        // Concatenation turns the int into text, so the count is not read as a resource id by
        // setText.
        likeNumText.setText(likeNum + "");

        // Without theme.url, a negative theme.likeNum hides the count. Counts for themes with theme.url
        // always show.
        if (theme.url == null) {
            if (theme.likeNum >= 0) {
                likeNumText.setVisibility(View.VISIBLE);
            } else {
                likeNumText.setVisibility(View.GONE);
            }
        } else {
            likeNumText.setVisibility(View.VISIBLE);
        }

        // theme.isLike mirrors the stored liked flag so the click handler can toggle it.
        theme.isLike = isLiked;

        // The heart icon reflects the stored flag when the screen opens; the like handler updates
        // it on each tap.
        if (isLiked) {
            loveIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            loveIcon.setImageResource(R.drawable.ic_love);
        }

        // Each tap flips the like state under the same key choice as onCreate, writing the count
        // and the flag to storage and copying the count into theme.likeNum.
        likeButton.setOnClickListener(v -> {
            if (theme.url != null) {
                if (theme.isLike) {
                    // The count never drops below zero: at 0 an unlike only clears the flag, and
                    // at 5 it becomes 4.
                    if (likeNum > 0) {
                        likeNum--;
                        theme.likeNum = likeNum;
                        IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.themeName);
                    }
                    IconThemeBase.setThemeIsLike(ThemeApplyActivity.this, theme.themeName, false);
                } else {
                    likeNum++;
                    theme.likeNum = likeNum;
                    IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.themeName);
                    IconThemeBase.setThemeIsLike(ThemeApplyActivity.this, theme.themeName, true);
                }
            } else {
                if (theme.isLike) {
                    if (likeNum > 0) {
                        likeNum--;
                        theme.likeNum = likeNum;
                        IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.packageName);
                    }
                    IconThemeBase.setThemeIsLike(ThemeApplyActivity.this, theme.packageName, false);
                } else {
                    likeNum++;
                    theme.likeNum = likeNum;
                    IconThemeBase.setThemeLikeNum(ThemeApplyActivity.this, likeNum, theme.packageName);
                    IconThemeBase.setThemeIsLike(ThemeApplyActivity.this, theme.packageName, true);
                }
            }

            // The flag is flipped after the writes above, so those branches read the state from
            // before the tap.
            theme.isLike = !theme.isLike;

            likeNumText.setText(likeNum + "");

            if (theme.isLike) {
                loveIcon.setImageResource(R.drawable.ic_love_selected);
            } else {
                loveIcon.setImageResource(R.drawable.ic_love);
            }
        });

        // If dpToPx gives 222 for 74 and 144 for 48 on a 1080-pixel screen, contentWidth is 714,
        // or 588 with a 126-pixel navigation bar.
        if (DimenUtils.hasNavigationBar(getWindowManager())) {
            contentWidth = FontFileReader.screenWidth - DimenUtils.dpToPx(this, 74)
                    - DimenUtils.dpToPx(this, 48) - DisplayUtils.getNavigationBarHeight(getResources());
        } else {
            contentWidth = FontFileReader.screenWidth - DimenUtils.dpToPx(this, 74)
                    - DimenUtils.dpToPx(this, 48);
        }
        // Continuing the example, 714 gives picWidth (int)(714 * 0.42) = 299 for tall previews and
        // (int)(714 * 0.52) = 371 otherwise.
        if (isTallScreen) {
            picWidth = (int) (contentWidth * 0.42);
        } else {
            picWidth = (int) (contentWidth * 0.52);
        }

        // addPreviewItem has to run first because loadPreviews writes into picView; an exception
        // from either is printed, and the listener setup below still runs.
        try {
            addPreviewItem();
            loadPreviews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        finishIcon.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);

        contentFrame = findViewById(android.R.id.content);
        // The posted runnable runs after the current work on the main thread, so layouts from the
        // first setup pass are ignored by onGlobalLayout.
        contentFrame.post(() -> layoutReady = true);
        // Registered here and removed in onDestroy, so callbacks stop once the activity is
        // destroyed.
        contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal uses contentFrame, which is assigned only at the end of onCreate.
        contentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Works out contentWidth and picWidth the same way as onCreate, then reapplies only the
        // main cell's aspect ratio; cells from the per-path loop keep the sizes they were built
        // with.
        if (layoutReady && picView != null) {
            if (DimenUtils.hasNavigationBar(getWindowManager())) {
                contentWidth = FontFileReader.screenWidth - DimenUtils.dpToPx(this, 74)
                        - DimenUtils.dpToPx(this, 48) - DisplayUtils.getNavigationBarHeight(getResources());
            } else {
                contentWidth = FontFileReader.screenWidth - DimenUtils.dpToPx(this, 74)
                        - DimenUtils.dpToPx(this, 48);
            }
            if (isTallScreen) {
                picWidth = (int) (contentWidth * 0.42);
            } else {
                picWidth = (int) (contentWidth * 0.52);
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) picView.getLayoutParams();
            // The ratio depends only on isTallScreen, which does not change after onCreate, so
            // this keeps the main cell at the ratio picked there.
            params.dimensionRatio = isTallScreen ? "9:19" : "9:16";
            picView.setLayoutParams(params);
        }
    }

    @Override
    public final void setupWindowInsets(View root, boolean includeBottom) {
        // The arguments passed in are ignored; downloadRoot and true are always passed on, so
        // insets are applied to that view including the bottom edge.
        super.setupWindowInsets(downloadRoot, true);
    }
}
