/*
 * Routes clicks from many unrelated views through one View.OnClickListener class: each instance
 * pairs an integer kind with a target object, and onClick switches on kind, casts the target to
 * the type that kind expects and runs that screen's click action. Both fields are final, so an
 * instance always performs the same action. A kind must be paired with a target of the matching
 * type, or the cast throws ClassCastException at click time rather than at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.widget.BottomActionBar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.sources.SourceManager;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.allapps.AllAppsContainerView;
import com.torrovex.launcher.dialog.SetDefaultLauncherDialog;
import com.torrovex.launcher.folder.FolderPagedView;
import com.torrovex.launcher.setting.fragment.AboutPreFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.torrovex.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Object whose action runs on click; its runtime type must match the one the case for kind
     * casts to.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; any value without its own case, including negatives,
     * falls through to the default handler.
     */
    public final int kind;

    /**
     * The boolean is ignored; this always builds kind 15, the rating action for the given
     * Launcher.
     */
    @SuppressWarnings("unused")
    public ClickDispatcher(Launcher target,boolean flag)
    {
        kind = 15;
        this.target = target;
    }

    public ClickDispatcher(int i, Object obj)
    {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag;
        flag = true;
        // Case order in the source does not matter; only the kind value picks the branch, and each
        // branch ends with break.
        switch (kind) {
        case 19:
            dramerex.ds0.a((dramerex.ds0)target, view);
            break;

        default:
            dramerex.gu.a((dramerex.gu)target, view);
            break;

        case 18:
            ActionPresenter actionpresenter = (ActionPresenter)target;
            // Marks the dismissal as user-initiated before the state change and dismiss call that
            // follow.
            actionpresenter.userDismissed = true;
            actionpresenter.controller.setState(2);
            actionpresenter.dismiss(false, false, false);
            break;

        case 17:
            SetDefaultLauncherDialog.onDialogClick((SetDefaultLauncherDialog) target);
            break;

        case 0:
            AllAppsContainerView.onContainerClick((AllAppsContainerView)target);
            break;

        case 1:
            ArtDetailFragment artdetailfragment = (ArtDetailFragment)target;
            Context context = artdetailfragment.getContext();
            // A null context skips everything, so no action is sent and no timeout is scheduled.
            if (context != null)
            {
                SourceManager.sendAction(context, 1001);
                artdetailfragment.nextRequested = true;
                Handler handler = artdetailfragment.handler;
                TimeoutTask timeoutTask = artdetailfragment.timeoutTask;
                // Removing the pending callback before posting again keeps at most one timeout
                // queued, so repeated clicks restart the 10-second window instead of stacking
                // timeouts.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 10000L);
                artdetailfragment.refreshUi();
            }
            break;

        case 2:
            Activity activity = (Activity) target;
            int defaultState = BottomActionBar.DEFAULT_STATE;
            activity.onBackPressed();
            break;

        case 3:
            SearchInputHolder searchInputHolder = (SearchInputHolder)target;
            EditText edittext = searchInputHolder.editText;
            if (edittext != null)
            {
                Editable editable = edittext.getText();
                // A null Editable skips the clear, but onTextCleared is still called; a null
                // EditText skips both.
                if (editable != null)
                {
                    editable.clear();
                }
                searchInputHolder.onTextCleared();
            }
            break;

        case 4:
            FragmentManager fragmentManager = ((ColorEditBottomFragment)target).getParentFragmentManager();
            ColorInfo colorinfo = ((ColorEditBottomFragment)target).getColorInfo();
            // The listener holds the fragment so the color picked in the dialog is delivered back
            // to it.
            ColorSelectListener colorselectlistener = new ColorSelectListener(0, (ColorEditBottomFragment)target);
            ColorSelectDialog colorselectdialog = new ColorSelectDialog();
            // The dialog opens prefilled with the fragment's current color info.
            colorselectdialog.selectMode = 1;
            colorselectdialog.colorInfo = colorinfo;
            colorselectdialog.listener = colorselectlistener;
            colorselectdialog.show(
                    fragmentManager,
                    "ColorSelectFragment");
            break;

        case 5:
            ComposeClockWeatherWidgetView composeClockWeatherWidgetView = (ComposeClockWeatherWidgetView)target;
            int zeroValue = ComposeClockWeatherWidgetView.ZERO_VALUE;
            Intent intent = LiuDigtalClock.getClockIntent(composeClockWeatherWidgetView.getContext());
            // Nothing starts when no clock intent is resolved for this context.
            if (intent != null)
            {
                DeviceFlags.startActivitySafely(composeClockWeatherWidgetView.getContext(), intent);
            }
            break;

        case 6:
            FragmentManager fragmentManager1 = ((ImageSelectFragment)target).getParentFragmentManager();
            ImageSelectDialog imageselectdialog = new ImageSelectDialog();
            imageselectdialog.imageType = "decoration";
            imageselectdialog.show(fragmentManager1, "ImageSelectDialog");
            break;

        case 7:
            EyeProtectionActivity eyeprotectionactivity = (EyeProtectionActivity)target;
            int defaultValue = EyeProtectionActivity.DEFAULT_VALUE;
            // Permission checks come first; the time picker opens only when neither the
            // brand-specific popup permission nor the overlay permission is missing.
            if (TextUtils.equals("Xiaomi", Build.BRAND) && (DisplayUtils.getRomVersion() > 8 || DisplayUtils.isAndroidNOrLater) && !DisplayUtils.checkOverlayPermission(eyeprotectionactivity))
            {
                eyeprotectionactivity.showXiaomiPopupPermissionDialog();
            } else
            if (DisplayUtils.isAndroidNOrLater && !DeviceFlags.canDrawOverlays(eyeprotectionactivity))
            {
                eyeprotectionactivity.showOverlayPermissionDialog();
            } else
            {
                // Expects an "HH:MM" string; for "21:30" this gives hour 21, minute 30 and period
                // 1 because 21 is at least 12. A value without a colon throws
                // ArrayIndexOutOfBoundsException and a non-numeric part throws
                // NumberFormatException.
                String as[] = HexUtils.getScheduleTime(eyeprotectionactivity).split(":");
                int i = Integer.valueOf(as[0]).intValue();
                int j = Integer.valueOf(as[1]).intValue();

                TimeModel timeModel1 = new TimeModel(0);
                timeModel1.period = i < 12 ? 0 : 1;
                timeModel1.hour = i;
                timeModel1.setMinute(j);
                int timeModel1Hr = timeModel1.hour;
                int timeModel1Min = timeModel1.minute;

                // flag is always true here, so this model is built with argument 1 and copies
                // hour, minute and period from the first model.
                TimeModel timeModel = new TimeModel(flag ? 1 : 0);
                timeModel.setMinute(timeModel1Min);
                timeModel.period = timeModel1Hr < 12 ? 0 : 1;
                timeModel.hour = timeModel1Hr;

                MaterialTimePicker timePicker = new MaterialTimePicker();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                timePicker.setArguments(bundle);
                TimeSetListener timesetlistener = new TimeSetListener(0, eyeprotectionactivity, timePicker);
                // The listener receives the picker itself as well as the activity, so it can read
                // the chosen time when it fires.
                timePicker.a.add(timesetlistener);
                timePicker.show(eyeprotectionactivity.getSupportFragmentManager(), "time_set");
            }
            break;

        case 8:
            FolderPagedView.onPageClick((FolderPagedView)target);
            break;

        case 9:
            GallerySettingsActivity gallerysettingsactivity = (GallerySettingsActivity)target;
            SparseIntArray sparseintarray = GallerySettingsActivity.sIdMap;
            // Half the platform short animation time; for example, a 200 ms short time gives a 100
            // ms shrink.
            int duration = gallerysettingsactivity.getResources().getInteger(android.R.integer.config_shortAnimTime) / 2;
            // Scales the button to zero while sliding it down by the gallery_fab_margin dimension;
            // the end action runs only after the animation finishes.
            gallerysettingsactivity.fab.animate().scaleX(0.0F).scaleY(0.0F).translationY(gallerysettingsactivity.getResources().getDimension(R.dimen.gallery_fab_margin)).setDuration(duration).withEndAction(new HideFabEndAction(gallerysettingsactivity, 1));
            break;

        case 10:
            Context context1 = (HomeActivity)target;
            String[] items = HomeActivity.sItems;
            // The config has an empty first argument, and only its title is sent as the "config"
            // extra to MainActivity.
            IconConfig iconconfig = new IconConfig("", null, null, null, null, 30, null);
            Intent intent1 = new Intent(context1, MainActivity.class);
            intent1.putExtra("config", iconconfig.getTitle());
            context1.startActivity(intent1);
            break;

        case 11:
            WallpaperCardHolder wallpapercardholder = (WallpaperCardHolder) target;
            // The dialog is shown only for valid data; the context must be an AppCompatActivity,
            // or the cast fails.
            if (ViewChecks.isValid(wallpapercardholder.data))
            {
                DialogHelper.showDialog(((AppCompatActivity) wallpapercardholder.context).getSupportFragmentManager(), 3, wallpapercardholder.callback);
            }
            break;

        case 12:
            ListenerBinder listenerbinder = (ListenerBinder) target;
            if (ViewChecks.isValid(listenerbinder.data))
            {
                // Same flow as kind 11, but it passes dialog type 0 instead of 3.
                DialogHelper.showDialog(((AppCompatActivity) listenerbinder.context).getSupportFragmentManager(), 0, listenerbinder.callback);
            }
            break;

        case 13:
            LiuDigtalClock.onClockClick((LiuDigtalClock)target, view);
            break;

        case 14:
            ParallaxWallpaperDisplayWidgetView parallaxwallpaperdisplaywidgetview = (ParallaxWallpaperDisplayWidgetView)target;
            boolean flag1 = ParallaxWallpaperDisplayWidgetView.sParallaxWidgetTouch;
            parallaxwallpaperdisplaywidgetview.getContext();
            break;

        case 15:
            AboutPreFragment.rate((Launcher)target);
            // Records the moment the rating screen was requested, after rate is called.
            RatePrefs.lastRateTime = System.currentTimeMillis();
            break;

        case 16:
            Activity selectAppsActivity = (SelectAppsActivity)target;
            ArrayList appList = SelectAppsActivity.appList;
            // Result code 0 is Activity.RESULT_CANCELED, so the caller gets no selection back.
            selectAppsActivity.setResult(0);
            selectAppsActivity.finish();
            break;
        }
    }
}
