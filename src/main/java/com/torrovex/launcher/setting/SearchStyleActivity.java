/*
 * Lets the user choose the search bar's background style, colour and logo, and shows a live
 * preview of the choice. The activity has three preview layouts: one for styles 0 to 2 backed by
 * mSearchDrawable, one for styles 3 and 4 backed by mGDrawable plus a date line, and one for style
 * 5 built from tinted image views; onCheckedChanged makes exactly one visible. The radio groups
 * and the colour picker update mShape, mColor and mLogo, and setPreviewLogo and setPreSearchBg
 * then rebuild the preview from those fields. The three values are read from LauncherPrefs in
 * onCreate and written back in onPause, followed by a broadcast.
 */
package com.torrovex.launcher.setting;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.Utilities;

import java.util.Calendar;

import unnamed.ActivityHelper;
import unnamed.ColorCircleDrawable;

public class SearchStyleActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView mBgColorIcon;
    private RadioGroup mBgGroup;
    /**
     * Background colour as an ARGB int, used both for the drawables and as the tint in style 5.
     */
    private int mColor;
    /**
     * Always the activity itself, set in onCreate.
     */
    private SearchStyleActivity mContext;
    /**
     * Drawable for styles 3 and 4, separate from mSearchDrawable so each preview keeps its own
     * logo bitmap.
     */
    private SearchDrawable mGDrawable;
    private int mLogo;
    private RadioGroup mLogoGroup;
    /**
     * Logo resource ids indexed by logo number; mVoiceIds is indexed the same way, so both arrays
     * need an entry for every logo the radio group can select.
     */
    private int[] mLogoIds;
    private TextView mPreDay;
    private FrameLayout mPreGColor;
    private FrameLayout mPreGLayout;
    private ImageView mPreNoBgBox;
    private RelativeLayout mPreNoBgLayout;
    private ImageView mPreNoBgLogo;
    private ImageView mPreNoBgVoice;
    private RelativeLayout mPreSearchLayout;
    private ImageView mPreViewLogo;
    private ImageView mPreViewVoice;
    private TextView mPreYear;
    /**
     * The very LayoutParams object of mPreGColor, changed in place and reapplied with
     * setLayoutParams to resize that preview.
     */
    private FrameLayout.LayoutParams mRectGParams;
    private SearchDrawable mSearchDrawable;
    /**
     * Background style 0 to 5, in the order of the radio buttons in onCheckedChanged.
     */
    private int mShape;
    private int[] mVoiceIds;
    private Toolbar toolbar;

    /**
     * Looks up the logo and microphone drawables for the current logo and tints both with a fixed
     * colour; logos 0, 2 and 4 are skipped. Logo 6 outside styles 3 and 4 uses the small logo
     * resource, as setPreviewLogo does.
     */
    private void resetDrawable() {
        Drawable drawable;
        int logo = this.mLogo;
        if (logo != 0 && logo != 2 && logo != 4) {
            if (logo == 6 && this.mShape != 3 && this.mShape != 4) {
                drawable = this.mContext.getDrawable(R.drawable.search_logo_small);
            } else {
                drawable = this.mContext.getDrawable(this.mLogoIds[logo]);
            }
            Drawable voiceDrawable = this.mContext.getDrawable(this.mVoiceIds[this.mLogo]);
            tintDrawable(drawable, -4342339);
            tintDrawable(voiceDrawable, -4342339);
        }
    }

    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2, 5 and 7 are YEAR, MONTH (0-based), DAY_OF_MONTH and DAY_OF_WEEK
        // (Sunday is 1).
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int dayOfWeek = calendar.get(7);
        String dayText;
        String yearText;
        // Style 3 shows full week and month names. The other styles use a short weekday and month,
        // so the months arrays need 12 entries and the week arrays 7.
        if (this.mShape == 3) {
            String[] weeks = this.mContext.getResources().getStringArray(R.array.weeks);
            String[] months = this.mContext.getResources().getStringArray(R.array.months);
            dayText = String.format(this.mContext.getResources().getString(R.string.month_and_day), months[month], Integer.valueOf(day));
            // Subtracting 1 maps DAY_OF_WEEK onto a 7-entry array: a Wednesday gives 4 and reads
            // index 3.
            yearText = String.format(this.mContext.getResources().getString(R.string.week_and_year), weeks[dayOfWeek - 1], Integer.valueOf(year));
        } else {
            String[] firstDays = this.mContext.getResources().getStringArray(R.array.first_weeks);
            String[] shortMonths = this.mContext.getResources().getStringArray(R.array.short_months);
            dayText = String.format(this.mContext.getResources().getString(R.string.week_and_day), firstDays[dayOfWeek - 1], Integer.valueOf(day));
            yearText = String.format(this.mContext.getResources().getString(R.string.year_and_month), Integer.valueOf(year), shortMonths[month]);
        }
        this.mPreDay.setText(dayText);
        this.mPreYear.setText(yearText);
    }

    /**
     * Builds the style-5 preview. logo must be a valid index into both mLogoIds and mVoiceIds,
     * because neither lookup is range-checked here.
     */
    private void setPreNobg(int logo) {
        Drawable drawable = this.mContext.getDrawable(this.mLogoIds[logo]);
        Drawable voiceDrawable = this.mContext.getDrawable(this.mVoiceIds[logo]);
        // Logos 0, 2 and 4 are shown in their own colours with the separate colour box; every
        // other logo, along with the microphone and box, is tinted with mColor.
        if (logo == 0 || logo == 2 || logo == 4) {
            Drawable colorBoxDrawable = this.mContext.getDrawable(R.drawable.search_no_bg_color_box);
            this.mPreNoBgLogo.setBackgroundDrawable(drawable);
            this.mPreNoBgVoice.setBackgroundDrawable(voiceDrawable);
            this.mPreNoBgBox.setBackgroundDrawable(colorBoxDrawable);
            return;
        }
        this.mPreNoBgLogo.setBackgroundDrawable(tintDrawable(drawable, this.mColor));
        Drawable boxDrawable = this.mContext.getDrawable(R.drawable.search_no_bg_box);
        this.mPreNoBgLogo.setBackgroundDrawable(tintDrawable(drawable, this.mColor));
        this.mPreNoBgVoice.setBackgroundDrawable(tintDrawable(voiceDrawable, this.mColor));
        this.mPreNoBgBox.setBackgroundDrawable(tintDrawable(boxDrawable, this.mColor));
    }

    /**
     * Sends the current shape and colour to the preview that matches the style. Styles 3 and 4
     * also refresh the date text, because its wording depends on whether the style is 3.
     */
    private void setPreSearchBg() {
        if (this.mShape == 3 || this.mShape == 4) {
            this.mGDrawable.upDate(this.mShape, this.mColor);
            this.mPreGColor.setBackgroundDrawable(this.mGDrawable);
            setDate();
        } else if (this.mShape == 5) {
            setPreNobg(this.mLogo);
        } else {
            this.mSearchDrawable.upDate(this.mShape, this.mColor);
            this.mPreSearchLayout.setBackgroundDrawable(this.mSearchDrawable);
        }
    }

    /**
     * Resizes and relogos the preview for the current style. An index at or past the end of
     * mLogoIds is ignored and mLogo stays unchanged.
     */
    private void setPreviewLogo(int logo) {
        if (logo >= this.mLogoIds.length) {
            return;
        }
        this.mLogo = logo;
        // Style 3 widens its preview to 100 dp for logos 2 to 5 and uses 80 dp for the rest,
        // always 50 dp tall.
        if (this.mShape == 3) {
            if (this.mLogo >= 2 && this.mLogo <= 5) {
                this.mRectGParams.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
            } else {
                this.mRectGParams.width = Utilities.pxFromDp(80.0f, getResources().getDisplayMetrics());
            }
            this.mRectGParams.height = Utilities.pxFromDp(50.0f, getResources().getDisplayMetrics());
            this.mPreGColor.setLayoutParams(this.mRectGParams);
            resetDrawable();
            this.mGDrawable.setLogo(this.mLogo);
            return;
        }
        // Style 4 keeps an 80 x 50 dp preview and uses the 70 percent logo for logos 2 to 5,
        // matching what SearchDrawable's constructor does.
        if (this.mShape == 4) {
            this.mRectGParams.height = Utilities.pxFromDp(50.0f, getResources().getDisplayMetrics());
            this.mRectGParams.width = Utilities.pxFromDp(80.0f, getResources().getDisplayMetrics());
            this.mPreGColor.setLayoutParams(this.mRectGParams);
            resetDrawable();
            if (this.mLogo >= 2 && this.mLogo <= 5) {
                this.mGDrawable.setScaleLogo(this.mLogo);
                return;
            } else {
                this.mGDrawable.setLogo(this.mLogo);
                return;
            }
        }
        if (this.mShape == 5) {
            setPreNobg(logo);
            return;
        }
        resetDrawable();
        // For the plain styles, logo 6 shows the small logo resource instead of its array entry,
        // while the microphone always comes from mVoiceIds.
        if (this.mLogo == 6) {
            this.mPreViewLogo.setBackgroundDrawable(this.mContext.getDrawable(R.drawable.search_logo_small));
        } else {
            this.mPreViewLogo.setBackgroundDrawable(this.mContext.getDrawable(this.mLogoIds[this.mLogo]));
        }
        this.mPreViewVoice.setBackgroundDrawable(this.mContext.getDrawable(this.mVoiceIds[this.mLogo]));
    }

    /**
     * Wraps the drawable with DrawableCompat.wrap and tints the result; callers must display the
     * returned drawable.
     */
    private static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable sBackgroundDrawable = DrawableCompat.wrap(drawable);
        sBackgroundDrawable.setTint(color);
        return sBackgroundDrawable;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        if (id == R.id.search_bg_group) {
            if (checkedId == R.id.search_rectangle_bg) {
                this.mShape = 0;
            } else if (checkedId == R.id.search_round_bg) {
                this.mShape = 1;
            } else if (checkedId == R.id.search_rectangular_box_bg) {
                this.mShape = 2;
            } else if (checkedId == R.id.search_rectangle_g_bg) {
                this.mShape = 3;
            } else if (checkedId == R.id.search_round_g_bg) {
                this.mShape = 4;
            } else if (checkedId == R.id.search_no_bg) {
                this.mShape = 5;
            }
            // Visibility 8 is GONE and 0 is VISIBLE, so exactly one of the three preview layouts
            // stays on screen.
            if (this.mShape == 3 || this.mShape == 4) {
                this.mPreNoBgLayout.setVisibility(8);
                this.mPreSearchLayout.setVisibility(8);
                this.mPreGLayout.setVisibility(0);
            } else if (this.mShape == 5) {
                this.mPreSearchLayout.setVisibility(8);
                this.mPreGLayout.setVisibility(8);
                this.mPreNoBgLayout.setVisibility(0);
            } else {
                this.mPreSearchLayout.setVisibility(0);
                this.mPreGLayout.setVisibility(8);
                this.mPreNoBgLayout.setVisibility(8);
            }
            // setPreviewLogo runs first so the style-3/4 container is resized and its bitmap
            // reloaded for the new style. For example, switching from 3 to 4 with logo 3 shrinks
            // the width from 100 to 80 dp and loads the scaled logo; setPreSearchBg then applies
            // shape and colour.
            setPreviewLogo(this.mLogo);
            setPreSearchBg();
            return;
        }
        if (id == R.id.search_logo_group) {
            if (checkedId == R.id.search_color_g_logo) {
                this.mLogo = 0;
            } else if (checkedId == R.id.search_g_logo) {
                this.mLogo = 1;
            } else if (checkedId == R.id.search_color_google_logo) {
                this.mLogo = 2;
            } else if (checkedId == R.id.search_google_logo) {
                this.mLogo = 3;
            } else if (checkedId == R.id.search_color_italic_google_logo) {
                this.mLogo = 4;
            } else if (checkedId == R.id.search_italic_google_logo) {
                this.mLogo = 5;
            } else if (checkedId == R.id.search_logo) {
                this.mLogo = 6;
            }
            setPreviewLogo(this.mLogo);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.search_bg_color_content) {
            ColorPickerPreference bgPreference = new ColorPickerPreference(this);
            bgPreference.setKey("ui_desktop_search_bar_color");
            bgPreference.alphaSliderEnabled = false;
            bgPreference.hexValueEnabled = true;
            bgPreference.setColor(LauncherPrefs.getInt(this, R.color.hotseat_bg, "ui_desktop_search_bar_color"));
            bgPreference.showDialog();
            // The listener is added after the dialog opens, which still works because the change
            // arrives only when the user picks a colour.
            bgPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newColor) {
                    // The picker sends the colour as an Integer. Returning true accepts it; mColor
                    // is saved to LauncherPrefs only in onPause.
                    int androidColor = ((Integer) newColor).intValue();
                    SearchStyleActivity.this.mColor = androidColor;
                    SearchStyleActivity.this.mBgColorIcon.setImageDrawable(new ColorCircleDrawable(SearchStyleActivity.this.getResources(), SearchStyleActivity.this.mColor));
                    SearchStyleActivity.this.setPreSearchBg();
                    return true;
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_bar_style);
        ActivityHelper.setup(this);
        this.mContext = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().show();
        this.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setTitle(R.string.search_title);
        this.toolbar.setNavigationOnClickListener(new IconLayoutStrokeColorOrFinishListener(this, 1));
        this.mPreSearchLayout = (RelativeLayout) findViewById(R.id.preview_search);
        this.mPreViewLogo = (ImageView) findViewById(R.id.search_icon);
        this.mPreViewVoice = (ImageView) findViewById(R.id.search_voice);
        this.mPreGLayout = (FrameLayout) findViewById(R.id.preview_search_g);
        ImageView sPreGLogo = (ImageView) findViewById(R.id.preview_g_logo);
        this.mPreGColor = (FrameLayout) findViewById(R.id.preview_g_color);
        this.mPreDay = (TextView) findViewById(R.id.preview_day);
        this.mPreYear = (TextView) findViewById(R.id.preview_year);
        this.mPreNoBgLayout = (RelativeLayout) findViewById(R.id.preview_no_bg);
        this.mPreNoBgLogo = (ImageView) findViewById(R.id.preview_no_bg_logo);
        this.mPreNoBgVoice = (ImageView) findViewById(R.id.preview_no_bg_voice);
        this.mPreNoBgBox = (ImageView) findViewById(R.id.preview_no_bg_box);
        this.mBgGroup = (RadioGroup) findViewById(R.id.search_bg_group);
        this.mBgGroup.setOnCheckedChangeListener(this);
        ((FrameLayout) findViewById(R.id.search_bg_color_content)).setOnClickListener(this);
        this.mBgColorIcon = (ImageView) findViewById(R.id.search_bg_color);
        this.mLogoGroup = (RadioGroup) findViewById(R.id.search_logo_group);
        this.mLogoGroup.setOnCheckedChangeListener(this);
        // Cast to FrameLayout.LayoutParams, so preview_g_color must sit inside a FrameLayout.
        this.mRectGParams = (FrameLayout.LayoutParams) this.mPreGColor.getLayoutParams();
        TypedArray ids = this.mContext.getResources().obtainTypedArray(R.array.pref_search_logo);
        int count = ids.length();
        this.mLogoIds = new int[count];
        for (int i = 0; i < count; i++) {
            this.mLogoIds[i] = ids.getResourceId(i, 0);
        }
        TypedArray micIds = this.mContext.getResources().obtainTypedArray(R.array.pref_mic_logo);
        int micCount = micIds.length();
        this.mVoiceIds = new int[micCount];
        for (int i = 0; i < micCount; i++) {
            this.mVoiceIds[i] = micIds.getResourceId(i, 0);
        }
        // The saved values default to style 1 (pill), the resource default colour and logo 0.
        this.mShape = LauncherPrefs.getIntCustomDefault(this, 1, "ui_desktop_search_bar_background");
        this.mColor = getResources().getColor(R.color.search_bar_default_color);
        this.mColor = LauncherPrefs.getIntCustomDefault(this, this.mColor, "ui_desktop_search_bar_color");
        this.mLogo = LauncherPrefs.getIntCustomDefault(this, 0, "ui_desktop_search_bar_logo");
        this.mSearchDrawable = new SearchDrawable(this, this.mShape, this.mColor, this.mLogo);
        this.mGDrawable = new SearchDrawable(this, this.mShape, this.mColor, this.mLogo);
        // gid stays 0 when the saved logo is outside 0 to 6, so no logo button matches.
        int gid = 0;
        switch (this.mLogo) {
            case 0:
                gid = R.id.search_color_g_logo;
                break;
            case 1:
                gid = R.id.search_g_logo;
                break;
            case 2:
                gid = R.id.search_color_google_logo;
                break;
            case 3:
                gid = R.id.search_google_logo;
                break;
            case 4:
                gid = R.id.search_color_italic_google_logo;
                break;
            case 5:
                gid = R.id.search_italic_google_logo;
                break;
            case 6:
                gid = R.id.search_logo;
                break;
        }
        // RadioGroup.check notifies the listener only when the selection actually changes, so the
        // explicit preview calls below cover the case where the saved button was already checked.
        this.mLogoGroup.check(gid);
        RadioGroup rg = this.mBgGroup;
        int gid2 = 0;
        switch (this.mShape) {
            case 0:
                gid2 = R.id.search_rectangle_bg;
                break;
            case 1:
                gid2 = R.id.search_round_bg;
                break;
            case 2:
                gid2 = R.id.search_rectangular_box_bg;
                break;
            case 3:
                gid2 = R.id.search_rectangle_g_bg;
                break;
            case 4:
                gid2 = R.id.search_round_g_bg;
                break;
            case 5:
                gid2 = R.id.search_no_bg;
                break;
        }
        rg.check(gid2);
        this.mBgColorIcon.setImageDrawable(new ColorCircleDrawable(getResources(), this.mColor));
        // Redraws the preview directly, whether or not the check calls above fired
        // onCheckedChanged.
        setPreviewLogo(this.mLogo);
        setPreSearchBg();
        setDate();
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        LauncherPrefs.putInt(this, this.mShape, "ui_desktop_search_bar_background");
        LauncherPrefs.putInt(this, this.mColor, "ui_desktop_search_bar_color");
        LauncherPrefs.putInt(this, this.mLogo, "ui_desktop_search_bar_logo");
        // The search bars restyle themselves on this broadcast.
        sendBroadcast(new Intent("search_style_action").setPackage(getPackageName()));
        super.onPause();
    }

    @Override
    public final void setupWindowInsets(View root, boolean topInsetsRequired) {
        View baseView = findViewById(R.id.root_view);
        final View scrollView = findViewById(R.id.scroll_container);
        OnApplyWindowInsetsListener listener = new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat compat) {
                // Type masks 1, 128 and 2 are WindowInsetsCompat.Type statusBars, displayCutout
                // and navigationBars.
                Insets statusBarInsets = compat.getInsets(1);
                Insets cutoutInsets = compat.getInsets(128);
                Insets navBarInsets = compat.getInsets(2);
                // The top padding clears whichever is taller: a 63 px status bar with an 80 px
                // cutout gives 80.
                v.setPadding(navBarInsets.left, Math.max(statusBarInsets.top, cutoutInsets.top), navBarInsets.right, 0);
                scrollView.setPadding(0, 0, 0, navBarInsets.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return compat;
            }
        };
        ViewCompat.setOnApplyWindowInsetsListener(baseView, listener);
    }
}
