/*
 * Draws the desktop search bar in one of three layouts picked by a stored shape preference, and
 * turns taps into text search, voice search, a calendar view or the app drawer. onFinishInflate
 * inflates the layout, caches its views and the logo and mic resource ids, and applies the style.
 * It then registers a receiver so a SEARCH_STYLE_ACTION broadcast reapplies the style.
 * setSearchStyle hides every container and shows the one for the current shape. Shapes 3 and 4
 * also show a date, refreshed through TimeUpdateManager callbacks that are taken on inflate and
 * attach and dropped on detach.
 */
package com.torrovex.launcher.widget.custom;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.qsb.QsbWidgetHostView;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SearchDrawable;
import com.torrovex.launcher.theme.LauncherThemeUtil;
import com.torrovex.launcher.util.Themes;

import java.util.Calendar;
import java.util.Objects;

import unnamed.FontFileReader;
import unnamed.TimeUpdateListener;
import unnamed.TimeUpdateManager;

/**
 * Listens to its own child views for clicks and long clicks, and to TimeUpdateManager for time
 * changes; of the time callbacks only onTimeChange does any work.
 */
public class SearchWidgetView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, TimeUpdateListener {

    /**
     * Used both as the receiver's filter action and as the check in onReceive, so a sender must
     * use this exact string to trigger a restyle.
     */
    private static final String SEARCH_STYLE_ACTION = "search_style_action";

    /**
     * When the current theme package equals one of these four, setSearchStyle replaces the stored
     * bar colour with the icon cache's background colour.
     */
    private static final String THEME_SAMSUNG = "com.oro.launcher.wallpaper_adapter_samsung";
    private static final String THEME_IOS = "com.oro.launcher.wallpaper_adapter_ios";
    private static final String THEME_CIRCLE = "com.oro.launcher.wallpaper_adapter_circle";
    private static final String THEME_NATIVE = "com.oro.launcher.wallpaper_adapter_native";

    // Search bar shapes: 0-2 use the regular bar, 3-4 the pixel bar with date, 5 has no background.
    private static final int MODE_CLOCK_BACKGROUND = 0;
    private static final int MODE_NON_BACKGROUND = 1;
    private static final int MODE_BOX_BACKGROUND = 2;
    private static final int MODE_PIXEL_BACKGROUND = 3;
    private static final int MODE_PIXEL_DATE_BACKGROUND = 4;
    private static final int MODE_NON_BACKGROUND_BOX = 5;

    /**
     * Reapplies the style to this view on each matching broadcast, using the receiving context
     * rather than the view's own.
     */
    private final BroadcastReceiver mSearchStyleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), SEARCH_STYLE_ACTION)) {
                refreshSearchStyle(SearchWidgetView.this, context);
            }
        }
    };

    /**
     * Cached copies of the shape, colour and logo preferences, rewritten on each setSearchStyle
     * call; updateTime and resetDrawable read them, so they reflect the last applied style, not
     * necessarily the stored one.
     */
    private int mShape;
    private int mColor;
    private int mLogo;
    /**
     * Parallel arrays filled in onFinishInflate and indexed by mLogo, so a logo value must be a
     * valid index into both; entries with no resource hold 0.
     */
    private int[] mLogoIds;
    private int[] mVoiceIds;
    private SearchDrawable mDrawable;
    private View mSearchContent;
    private View mSearchLogo;
    private ImageView mSearchVoice;
    private View mPixelContent;
    private View mPixelBg;
    private View mPixelDate;
    private TextView mDay;
    private TextView mYear;

    private View mSearchNoBgContent;
    private ImageView mSearchNoBgLogo;
    private ImageView mSearchNoBgVoice;
    private ImageView mSearchNoBgBox;

    /**
     * True while the style receiver is registered; it is set only after a successful register and
     * cleared only after a successful unregister, which stops onFinishInflate and
     * onAttachedToWindow from registering twice.
     */
    private boolean isRegisterSearchBR;

    public SearchWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Drops any children declared in XML so the inflated search layout becomes this frame's
        // only child.
        removeAllViews();
        int qsbDefault = QsbWidgetHostView.DEFAULT_VALUE;
        // Not attached yet: the view is styled first and added near the end of this method.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.qsb_search, this, false);

        // Each TypedArray is copied into an int array and recycled straight away, since a typed
        // array must not be used after recycle.
        TypedArray ta = getResources().obtainTypedArray(R.array.pref_search_logo);

        int[] iconIds = new int[ta.length()];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        mLogoIds = iconIds;

        ta = getResources().obtainTypedArray(R.array.pref_mic_logo);

        iconIds = new int[ta.length()];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        mVoiceIds = iconIds;

        mSearchContent = v.findViewById(R.id.search_content);
        mSearchLogo = v.findViewById(R.id.search_button);
        mSearchVoice = (ImageView) v.findViewById(R.id.voice_button);

        mPixelContent = v.findViewById(R.id.search_g_content);
        mPixelBg = v.findViewById(R.id.search_g);
        mPixelDate = v.findViewById(R.id.search_date);
        mDay = (TextView) v.findViewById(R.id.month_day);
        mYear = (TextView) v.findViewById(R.id.year_week);

        mSearchNoBgContent = v.findViewById(R.id.search_no_bg_content);
        mSearchNoBgLogo = (ImageView) v.findViewById(R.id.search_no_bg_logo);
        mSearchNoBgVoice = (ImageView) v.findViewById(R.id.search_no_bg_voice);
        mSearchNoBgBox = (ImageView) v.findViewById(R.id.search_no_bg_box);

        // Which views get click or long-click listeners decides what onClick can see;
        // mPixelContent and mSearchNoBgContent only react to long presses, so taps on them do
        // nothing.
        mSearchContent.setOnClickListener(this);
        mSearchContent.setOnLongClickListener(this);
        mSearchVoice.setOnClickListener(this);

        mPixelContent.setOnLongClickListener(this);
        mPixelBg.setOnLongClickListener(this);
        mPixelBg.setOnClickListener(this);
        mPixelDate.setOnClickListener(this);
        mPixelDate.setOnLongClickListener(this);

        mSearchNoBgContent.setOnLongClickListener(this);
        mSearchNoBgLogo.setOnClickListener(this);
        mSearchNoBgVoice.setOnClickListener(this);
        mSearchNoBgBox.setOnClickListener(this);

        // Runs after the view lookups above, because setSearchStyle returns early while
        // mSearchContent is null.
        setSearchStyle(getContext());

        addView(v);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SEARCH_STYLE_ACTION);
        try {
            if (!isRegisterSearchBR) {
                // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so other apps cannot send to this
                // receiver; a failure is printed and leaves the flag false, so onAttachedToWindow
                // tries again.
                ContextCompat.registerReceiver(getContext(), mSearchStyleReceiver, intentFilter, 4);
                isRegisterSearchBR = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shape defaults to 1 when unset; only shapes 3 and 4 show a date, so only they need
        // time callbacks.
        int style = LauncherPrefs.getIntCustomDefault$1(getContext(), 1, "ui_desktop_search_bar_background");
        if (style == 3 || style == 4) {
            TimeUpdateManager.register(getContext(), this);
        }
    }

    /**
     * Static entry point the broadcast receiver uses to restyle a given view.
     */
    public static void refreshSearchStyle(SearchWidgetView view, Context context) {
        view.setSearchStyle(context);
    }

    /**
     * Does nothing until onFinishInflate has cached the views. Otherwise it reloads shape, colour
     * and logo from preferences, builds a new SearchDrawable and shows the container for that
     * shape; a shape outside 0 to 5 leaves all three hidden.
     */
    private void setSearchStyle(Context context) {
        if (mSearchContent == null) return;
        mShape = LauncherPrefs.getIntCustomDefault$1(context, 1, "ui_desktop_search_bar_background");
        // Fallback bar colour used when the colour preference has never been written.
        int defaultColor = getResources().getColor(
                R.color.search_bar_default_color);
        mColor = LauncherPrefs.getIntCustomDefault$1(context, defaultColor, "ui_desktop_search_bar_color");

        String themePackageName = LauncherThemeUtil.getThemePackageName(context, false);
        if (TextUtils.equals(themePackageName, THEME_SAMSUNG)
                || TextUtils.equals(themePackageName, THEME_IOS)
                || TextUtils.equals(themePackageName, THEME_CIRCLE)
                || TextUtils.equals(themePackageName, THEME_NATIVE)) {
            // A value of -1 from getColorBg keeps the stored colour.
            int color = LauncherAppState.getInstance(context).getIconCache().getColorBg();
            if (color != -1) {
                mColor = color;
            }
        }

        mLogo = LauncherPrefs.getIntCustomDefault$1(context, 0, "ui_desktop_search_bar_logo");

        // Built from the values just read and set as the background of the regular bar or the
        // pixel bar; the no-background shape does not use it.
        mDrawable = new SearchDrawable(context, mShape, mColor, mLogo);

        // Hiding all three first means switching shapes never leaves the previous layout showing.
        mSearchContent.setVisibility(GONE);
        mPixelContent.setVisibility(GONE);
        mSearchNoBgContent.setVisibility(GONE);

        if (mShape == MODE_CLOCK_BACKGROUND
                || mShape == MODE_NON_BACKGROUND
                || mShape == MODE_BOX_BACKGROUND) {
            resetDrawable(context);
            mSearchContent.setVisibility(VISIBLE);
            mSearchContent.setBackground(mDrawable);
            // Logo 6 takes the small logo for the regular bar, but the mic still comes from
            // mVoiceIds[6], so that array needs at least seven entries.
            if (mLogo == 6) {
                mSearchLogo.setBackground(context.getDrawable(R.drawable.search_logo_small));
            } else {
                mSearchLogo.setBackground(context.getDrawable(mLogoIds[mLogo]));
            }
            mSearchVoice.setImageResource(mVoiceIds[mLogo]);
        } else if (mShape == MODE_PIXEL_BACKGROUND || mShape == MODE_PIXEL_DATE_BACKGROUND) {
            if (mShape == MODE_PIXEL_BACKGROUND) {
                ViewGroup.LayoutParams layoutParams = mPixelBg.getLayoutParams();
                // Logos 2 to 5 get a 100 dp wide pill and the others 80 dp, always 50 dp high; for
                // example logo 3 gives 100 dp and logo 0 gives 80 dp. Shape 4 keeps whatever size
                // the layout gives.
                if (mLogo >= 2 && mLogo <= 5) {
                    layoutParams.width = Utilities.pxFromDp(100f, getResources().getDisplayMetrics());
                } else {
                    layoutParams.width = Utilities.pxFromDp(80f, getResources().getDisplayMetrics());
                }
                layoutParams.height = Utilities.pxFromDp(50f, getResources().getDisplayMetrics());
                mPixelBg.setLayoutParams(layoutParams);
            }

            resetDrawable(context);
            mPixelContent.setVisibility(VISIBLE);
            mPixelBg.setBackground(mDrawable);

            // Fills in the date at once rather than waiting for the next time callback.
            updateTime();
        } else if (mShape == MODE_NON_BACKGROUND_BOX) {
            // An out-of-range logo skips the icons but still shows the container, keeping any
            // icons set earlier.
            if (mLogo < mLogoIds.length && mLogo < mVoiceIds.length) {
                Drawable search = context.getDrawable(mLogoIds[mLogo]);
                Drawable mic = context.getDrawable(mVoiceIds[mLogo]);
                // Logos 0, 2 and 4 keep their own drawable colours and use the coloured box; the
                // other logos use the plain box and tint the logo, mic and box with mColor.
                if (mLogo == 0 || mLogo == 2 || mLogo == 4) {
                    Drawable box = context.getDrawable(R.drawable.search_no_bg_color_box);
                    mSearchNoBgLogo.setImageDrawable(search);
                    mSearchNoBgVoice.setImageDrawable(mic);
                    mSearchNoBgBox.setImageDrawable(box);
                } else {
                    Drawable box = context.getDrawable(R.drawable.search_no_bg_box);
                    search = FontFileReader.mutateDrawable(search);
                    search.setTint(mColor);
                    mSearchNoBgLogo.setImageDrawable(search);

                    mic = FontFileReader.mutateDrawable(mic);
                    mic.setTint(mColor);
                    mSearchNoBgVoice.setImageDrawable(mic);

                    box = FontFileReader.mutateDrawable(box);
                    box.setTint(mColor);
                    mSearchNoBgBox.setImageDrawable(box);
                }
            }
            mSearchNoBgContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Registers the receiver again after a detach, since onDetachedFromWindow unregisters it and
     * onFinishInflate does not run again for the same view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isRegisterSearchBR) {
            try {
                IntentFilter intentFilter = new IntentFilter(SEARCH_STYLE_ACTION);
                ContextCompat.registerReceiver(getContext(), mSearchStyleReceiver, intentFilter, 4);
                isRegisterSearchBR = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onDetachedFromWindow unregisters the time updates too, so shapes 3 and 4 take them
        // again.
        int style = LauncherPrefs.getIntCustomDefault$1(getContext(), 1, "ui_desktop_search_bar_background");
        if (style == 3 || style == 4) {
            TimeUpdateManager.register(getContext(), this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A failed unregister is printed and leaves the flag set, so onAttachedToWindow will not
        // register again.
        if (isRegisterSearchBR && mSearchStyleReceiver != null) {
            try {
                getContext().unregisterReceiver(mSearchStyleReceiver);
                isRegisterSearchBR = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called for every shape, including those that never registered.
        TimeUpdateManager.unregister(this);
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeChange() {
        // Checks the stored shape rather than mShape before refreshing the date.
        int style = LauncherPrefs.getIntCustomDefault$1(getContext(), 1, "ui_desktop_search_bar_background");
        if (style == 3 || style == 4) {
            updateTime();
        }
    }

    @Override
    public final void onTimeTick() {

    }

    @Override
    public final void removeSecondUpdate() {

    }

    /**
     * Calendar.MONTH is 0-based and DAY_OF_WEEK starts at 1 for Sunday, hence months[month] and
     * weeks[week - 1]: a Sunday in March reads weeks[0] and months[2]. Shapes other than 3 and 4
     * set both texts to null, which clears them.
     */
    private void updateTime() {
        if (mDay == null) return;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        String dayText = null;
        String yearText = null;
        // Shape 3 pairs month with day and weekday with year using full names; shape 4 pairs
        // weekday with day and year with month using short names.
        if (mShape == MODE_PIXEL_BACKGROUND) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            dayText = String.format(getResources().getString(R.string.month_and_day), months[month], day);
            yearText = String.format(getResources().getString(R.string.week_and_year), weeks[week - 1], year);
        } else if (mShape == MODE_PIXEL_DATE_BACKGROUND) {
            String[] weeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            dayText = String.format(getResources().getString(R.string.week_and_day), weeks[week - 1], day);
            yearText = String.format(getResources().getString(R.string.year_and_month), year, months[month]);
        }

        mDay.setText(dayText);
        mYear.setText(yearText);
    }

    /**
     * Logos 0, 2 and 4 return before loading anything. Logo 6 loads the small logo only outside
     * the pixel shapes, and other logos load from mLogoIds. The logo and mic are then tinted an
     * opaque grey.
     */
    private void resetDrawable(Context context) {
        Drawable search;
        if (mLogo == 0 || mLogo == 2 || mLogo == 4) {
            return;
        } else if (mLogo == 6
                && mShape != MODE_PIXEL_BACKGROUND
                && mShape != MODE_PIXEL_DATE_BACKGROUND) {
            search = context.getDrawable(R.drawable.search_logo_small);
        } else {
            search = context.getDrawable(mLogoIds[mLogo]);
        }
        Drawable mic = context.getDrawable(mVoiceIds[mLogo]);

        int color = 0xffbdbdbd;

        search = FontFileReader.mutateDrawable(search);
        search.setTint(color);

        mic = FontFileReader.mutateDrawable(mic);
        mic.setTint(color);
    }

    @Override
    public final boolean onLongClick(View view) {
        // While the desktop is locked and Themes.isUnlockOver5Minute is true, this shows the lock
        // dialog and returns false so the long press is not consumed; otherwise it returns true.
        Launcher launcher = Launcher.getLauncher(view.getContext());
        if (LauncherPrefs.getBooleanCustomDefault$1(launcher, "ui_desktop_lock_desktop", false)
                && Themes.isUnlockOver5Minute()) {
            Themes.showDesktopLockDialog(launcher);
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return true;
    }

    @Override
    public final void onClick(View view) {
        Objects.toString(view);
        // Dispatches on the tapped view's id: the bar, the pixel pill and the no-background logo
        // start a text search, the mic views start voice search, the date opens a calendar, and
        // the no-background box opens the app drawer.
        if (view.getId() == R.id.search_content
                || view.getId() == R.id.search_g
                || view.getId() == R.id.search_no_bg_logo) {
            // Starts the search with an empty query.
            Launcher.getLauncher(view.getContext()).startSearch("", false, null, true);
        } else if (view.getId() == R.id.voice_button
                || view.getId() == R.id.search_no_bg_voice
                || view.getId() == R.id.search_no_bg_voice) {
            Launcher.getLauncher(view.getContext()).startVoice();
        } else if (view.getId() == R.id.search_date) {
            try {
                Intent calendar = new Intent(Intent.ACTION_VIEW);
                calendar.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK lets the view's context start the calendar even when that
                // context is not an activity.
                calendar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Points at the calendar content URI with type time/epoch; if no app handles it,
                // startActivity throws and the catch prints the error.
                Uri u = Uri.parse("content://com.android.calendar/");
                String type = "time/epoch";
                calendar.setDataAndType(u, type);

                getContext().startActivity(calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.search_no_bg_box) {
            Launcher.getLauncher(view.getContext()).showAppsView(true, false);
        }
    }
}
