/*
 * Lets the user choose which corner of a preview icon a badge sits in, what color it is and which
 * of three sizes it uses, saving each choice through LauncherPrefs as it is made. onCreate reads
 * the stored position, color and size, wires the four position buttons and the two setting rows to
 * onClick, then replays the stored position with performClick so the buttons and preview match.
 * onClick handles all six views: a position click checks one button, shows only that corner's
 * image at the current size and stores an index from 0 to 3, while the color and size rows open
 * dialogs. Those dialog callbacks change the shared mColor or mSize before redrawing the preview,
 * reaching the fields through the static helpers.
 */
package com.torrovex.launcher.appbadge;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;

import unnamed.ColorCircleDrawable;

public class BadgeSettingActivity extends BaseActivity implements View.OnClickListener {
    public final static int DEFAULT_INDEX = 0;

    /**
     * Drawables indexed by mSize, so mSize must be 0, 1 or 2; any other value makes each lookup
     * here throw ArrayIndexOutOfBoundsException.
     */
    private final int[] mBadgeSizeRes = {R.drawable.badge_small, R.drawable.badge_medium,
            R.drawable.badge_large};
    private RadioButton mTopLeft;
    private RadioButton mTopRight;
    private RadioButton mBottomLeft;
    private RadioButton mBottomRight;
    private ImageView mTopLeftImage;
    private ImageView mTopRightImage;
    private ImageView mBottomLeftImage;
    private ImageView mBottomRightImage;

    private ImageView mBadgeColor;
    private TextView mBadgeSize;
    /**
     * Current badge color, read from UserFonts at creation and replaced by the picker callback;
     * all four corner images are tinted with it.
     */
    private int mColor;
    /**
     * Corner index: 0 top left, 1 top right, 2 bottom left, 3 bottom right, matching the values
     * onClick stores under pref_badge_position.
     */
    private int mPosition;
    /**
     * Index into both mBadgeSizeRes and badge_size_array; set in onCreate and again after each
     * size choice.
     */
    private int mSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_setting);
        // Lets content draw behind the system bars, which is why the insets listener below must
        // pad the toolbar container and the decor view by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }
        }

        // Position and size both fall back to 1 when nothing is stored, giving the top right
        // corner and the middle drawable.
        mPosition = LauncherPrefs.getIntCustomDefault(BadgeSettingActivity.this,
                1, "pref_badge_position");
        mColor = UserFonts.getBadgeColor(BadgeSettingActivity.this);
        mSize = LauncherPrefs.getIntCustomDefault(BadgeSettingActivity.this,
                1, "pref_badge_size");

        findViewById(R.id.root_view);
        final View toolbarLayout = findViewById(R.id.toolbar_container);

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View targetView, WindowInsetsCompat insets) {
                // toolbar gets the larger top inset of types 1 and 128; the view gets the type 2 insets
                Insets system = insets.getInsets(1);
                Insets dis = insets.getInsets(128);
                Insets nav = insets.getInsets(2);

                if (toolbarLayout != null) {
                    // Example: with a type 1 top of 63 and a type 128 top of 90, the toolbar
                    // container gets 90 as top padding, so it clears whichever is taller.
                    toolbarLayout.setPadding(0, Math.max(system.top, dis.top), 0, 0);
                }
                // Top padding stays 0 here because the toolbar container already takes up the top
                // inset.
                targetView.setPadding(nav.left, 0, nav.right, nav.bottom);

                return insets;
            }
        });

        mTopLeft = findViewById(R.id.badge_position_top_left);
        mTopRight = findViewById(R.id.badge_position_top_right);
        mBottomLeft = findViewById(R.id.badge_position_bottom_left);
        mBottomRight = findViewById(R.id.badge_position_bottom_right);

        mTopLeftImage = findViewById(R.id.badge_tl);
        mTopRightImage = findViewById(R.id.badge_tr);
        mBottomLeftImage = findViewById(R.id.badge_bl);
        mBottomRightImage = findViewById(R.id.badge_br);

        View llBadgeColor = findViewById(R.id.ll_badge_color);
        View llBadgeSize = findViewById(R.id.ll_badge_size);

        // The listeners must be attached before the switch below, because performClick only
        // reaches onClick once this activity is the listener.
        mTopLeft.setOnClickListener(this);
        mTopRight.setOnClickListener(this);
        mBottomLeft.setOnClickListener(this);
        mBottomRight.setOnClickListener(this);
        llBadgeColor.setOnClickListener(this);
        llBadgeSize.setOnClickListener(this);

        mBadgeColor = findViewById(R.id.iv_badge_color);
        mBadgeSize = findViewById(R.id.tv_badge_size);

        // Replays the stored position through onClick so the matching button is checked and its
        // corner image is shown; this also writes the same index back to prefs. A value outside 0
        // to 3 clicks nothing.
        switch (mPosition) {
            case 0:
                mTopLeft.performClick();
                break;
            case 1:
                mTopRight.performClick();
                break;
            case 2:
                mBottomLeft.performClick();
                break;
            case 3:
                mBottomRight.performClick();
                break;
        }

        // Shows the color as a swatch, then tints all four corner images, hidden ones included, so
        // a later position click reveals an image that is already tinted.
        mBadgeColor.setImageDrawable(new ColorCircleDrawable(getResources(), mColor));
        //Refresh badge image
        setImageColorFilter();

        String[] mSizes = getResources().getStringArray(R.array.badge_size_array);
        // Label for the current size; assumes badge_size_array has an entry at mSize, in the same
        // order as mBadgeSizeRes.
        mBadgeSize.setText(mSizes[mSize]);

    }

    /**
     * Empty override, so this call changes nothing here; insets are applied by the listener
     * installed in onCreate instead.
     */
    @Override
    public final void setupWindowInsets(View root, boolean immersiveMode) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, yet the item still goes on to super, whose result is
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on the clicked view's id. Each position branch sets all four buttons' checked
     * state itself, gives the chosen corner the current size drawable, hides the other three and
     * stores its index; the last two branches only open dialogs, whose callbacks change state
     * later.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.badge_position_top_left) {
            mTopLeft.setChecked(true);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);

            // Only the corner being shown gets the size drawable; the hidden corners keep whatever
            // drawable they last had until they are picked.
            mTopLeftImage.setImageResource(mBadgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.VISIBLE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);

            LauncherPrefs.putInt(BadgeSettingActivity.this,
                    0, "pref_badge_position");
        } else if (resId == R.id.badge_position_top_right) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(true);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);

            mTopRightImage.setImageResource(mBadgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.VISIBLE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);

            LauncherPrefs.putInt(BadgeSettingActivity.this, 1, "pref_badge_position");
        } else if (resId == R.id.badge_position_bottom_left) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(true);
            mBottomRight.setChecked(false);

            mBottomLeftImage.setImageResource(mBadgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.VISIBLE);
            mBottomRightImage.setVisibility(View.GONE);

            LauncherPrefs.putInt(BadgeSettingActivity.this,
                    2, "pref_badge_position");
        } else if (resId == R.id.badge_position_bottom_right) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(true);

            mBottomRightImage.setImageResource(mBadgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.VISIBLE);

            LauncherPrefs.putInt(BadgeSettingActivity.this,
                    3, "pref_badge_position");
        } else if (resId == R.id.ll_badge_color) {
            // The preference is built in code only for its dialog, and the dialog starts from the
            // stored color rather than from mColor.
            ColorPickerPreference mPicker = new ColorPickerPreference(this);
            mPicker.setKey("pref_badge_color");
            mPicker.alphaSliderEnabled = false;
            mPicker.hexValueEnabled = false;
            mPicker.setColor(UserFonts.getBadgeColor(BadgeSettingActivity.this));
            mPicker.showDialog();

            mPicker.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {

                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            // Order matters: mColor is updated first, since the swatch, the tint
                            // and the stored value all read it back through getColor.
                            setColor(BadgeSettingActivity.this, (Integer) newValue);
                            getBadgeColorView(BadgeSettingActivity.this)
                                    .setImageDrawable(new ColorCircleDrawable(
                                            getResources(), BadgeSettingActivity.getColor(
                                            BadgeSettingActivity.this)));
                            refreshColorFilter(BadgeSettingActivity.this);
                            LauncherPrefs.putInt(BadgeSettingActivity.this.getApplicationContext(),
                                    BadgeSettingActivity.getColor(BadgeSettingActivity.this),
                                    "pref_badge_color");
                            return true;
                        }
                    }
            );
        } else if (resId == R.id.ll_badge_size) {
            final AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(BadgeSettingActivity.this);
            // Preselects the stored size, defaulting to 1, rather than mSize; the two agree unless
            // the pref was changed somewhere else.
            int select = LauncherPrefs.getIntCustomDefault(getApplicationContext(),
                    1, "pref_badge_size");
            alertDialog.setSingleChoiceItems(R.array.badge_size_array,
                    select, (dialog, which) -> {
                        String[] items = getResources().getStringArray(R.array.badge_size_array);
                        getBadgeSizeView(
                                BadgeSettingActivity.this).setText(items[which]);
                        // mSize must change before updateBadgeImage, which picks the drawable from
                        // it. Example: choosing which = 2 while the stored position is 3 puts the
                        // third drawable on the bottom right image.
                        setSize(BadgeSettingActivity.this, which);
                        updateBadgeImage(this);
                        LauncherPrefs.putInt(BadgeSettingActivity.this.getApplicationContext(),
                                which, "pref_badge_size");
                        // Dismisses on the first pick, so a single tap both applies the size and
                        // closes the list.
                        dialog.dismiss();
                    });
            alertDialog.setCancelable(true);
            final AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    /**
     * These static accessors take the activity so callbacks can reach its private views and
     * fields; each acts only on the instance passed in.
     */
    public static ImageView getBadgeColorView(BadgeSettingActivity context) {
        return context.mBadgeColor;
    }

    public static TextView getBadgeSizeView(BadgeSettingActivity context) {
        return context.mBadgeSize;
    }

    public static void setSize(BadgeSettingActivity context, int size) {
        context.mSize = size;
    }

    public static void setColor(BadgeSettingActivity context, int color) {
        context.mColor = color;
    }

    public static int getColor(BadgeSettingActivity context) {
        return context.mColor;
    }

    /**
     * Re-reads the position from prefs, defaulting to 1, then resizes only that corner's image;
     * the other corners are left as they were, and a position outside 0 to 3 changes nothing.
     */
    public static void updateBadgeImage(BadgeSettingActivity context) {
        int[] sizeRes = context.mBadgeSizeRes;
        context.mPosition = LauncherPrefs.getIntCustomDefault(context.getApplicationContext(),
                1, "pref_badge_position");
        switch (context.mPosition) {
            case 0:
                context.mTopLeftImage.setImageResource(sizeRes[context.mSize]);
                break;
            case 1:
                context.mTopRightImage.setImageResource(sizeRes[context.mSize]);
                break;
            case 2:
                context.mBottomLeftImage.setImageResource(sizeRes[context.mSize]);
                break;
            case 3:
                context.mBottomRightImage.setImageResource(sizeRes[context.mSize]);
                break;
        }
    }

    /**
     * Retints all four corner images with the passed instance's current mColor.
     */
    public static void refreshColorFilter(BadgeSettingActivity context) {
        context.setImageColorFilter();
    }

    /**
     * ImageView.setColorFilter with a plain color applies it in SRC_ATOP mode, recoloring the
     * badge shape while keeping its transparency.
     */
    private void setImageColorFilter() {
        mTopLeftImage.setColorFilter(mColor);
        mTopRightImage.setColorFilter(mColor);
        mBottomLeftImage.setColorFilter(mColor);
        mBottomRightImage.setColorFilter(mColor);
    }

    /**
     * Pads the toolbar container below the status bar (or cutout), and the content by the
     * navigation bar; mode 1 is the badge app lists.
     */
    static final class InsetsListener implements OnApplyWindowInsetsListener {
        private final View toolbarContainer;
        private final int mode;

        InsetsListener(View toolbarContainer, int mode) {
            this.toolbarContainer = toolbarContainer;
            this.mode = mode;
        }

        @Override
        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            Insets status = insets.getInsets(1);
            Insets cutout = insets.getInsets(128);
            Insets nav = insets.getInsets(2);
            if (toolbarContainer != null) {
                // Same rule as the listener in onCreate: the larger of the type 1 and type 128 top
                // insets pads the container, and the view itself gets the type 2 side and bottom
                // insets.
                toolbarContainer.setPadding(0, Math.max(status.top, cutout.top), 0, 0);
            }
            v.setPadding(nav.left, 0, nav.right, nav.bottom);
            return insets;
        }
    }
}
