/*
 * A settings screen that hosts the security and privacy preference fragment below a toolbar with
 * an up arrow. The fragment is added under the tag "SETTINGS_FRAGMENT". A back-stack listener
 * looks it up by that tag to copy its title into the toolbar. Window insets supply the top padding
 * and background of the toolbar container and the side and bottom padding of the content view.
 */
package com.torrovex.launcher.setting.pref;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.ActivityHelper;

import com.welrovan.oreo.R;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;
import com.torrovex.launcher.setting.fragment.SettingPreFragment;
import com.torrovex.launcher.util.Themes;



public class CommonSecurityAndPrivacyPrefActivity extends BaseActivity {

    public static final int DEFAULT_LEVEL = 0;
    /**
     * Set only when onCreate adds the fragment itself; it stays null after a recreation that
     * restores the fragment.
     */
    private CommonSecurityAndPrivacyPreFragment topLevelPreferences = null;
    private Toolbar mToolbar;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appearence_settings_activity);
        ActivityHelper.setup(this);
        this.mToolbar = findViewById(R.id.toolbar);
        final Toolbar mToolbar = this.mToolbar;
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.pref_common_security_and_privacy_title);
            this.setSupportActionBar(this.mToolbar);
            final ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.show();
            }
        }
        // After recreation the fragment manager restores the fragment, so adding it again here
        // would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            this.topLevelPreferences = new CommonSecurityAndPrivacyPreFragment(DEFAULT_LEVEL);
            this.getFragmentManager().beginTransaction().add(R.id.fragment_container, this.topLevelPreferences, "SETTINGS_FRAGMENT").commit();
        }
        this.getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The tag must match the one used when the fragment is added. The result is cast
                // to SettingPreFragment, so the fragment under that tag must be one.
                final SettingPreFragment settingPreFragment = (SettingPreFragment) getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
                setActionBarTitle(settingPreFragment.getTitle());
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's up arrow closes this activity rather than navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setActionBarTitle(final String title) {
        final Toolbar mToolbar = this.mToolbar;
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public final void setupWindowInsets(final View containerView, final boolean initApp) {
        // A null container means no listener is installed and no insets are applied.
        if (containerView == null) {
            return;
        }
        // Looked up once, outside the listener. Each later insets pass only repaints and repads
        // this container when it exists.
        final ViewGroup viewGroup = (ViewGroup) this.findViewById(R.id.toolbar_container);
        ViewCompat.setOnApplyWindowInsetsListener(containerView, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
                // Fetches insets for type masks 1, 128 and 2. The first two feed the toolbar's top
                // padding and the third feeds the content's sides and bottom.
                final Insets insets = windowInsets.getInsets(1);
                final Insets insets2 = windowInsets.getInsets(128);
                final Insets insets3 = windowInsets.getInsets(2);
                if (viewGroup != null) {
                    int colorAttr;
                    CommonSecurityAndPrivacyPrefActivity activity;
                    int color;
                    // The background comes from the theme's surface attribute under IS_P_LAUNCHER,
                    // and from a fixed dark primary color otherwise.
                    if (Utilities.IS_P_LAUNCHER) {
                        colorAttr = R.attr.colorSurface;
                        activity = CommonSecurityAndPrivacyPrefActivity.this;
                        color = Themes.getAttrColor(activity, colorAttr);
                    }
                    else {
                        color = ContextCompat.getColor(CommonSecurityAndPrivacyPrefActivity.this, R.color.theme_color_primary_dark);
                    }
                    viewGroup.setBackgroundColor(color);
                    // Uses the larger of the two tops. Example: tops of 24 and 0 give 24 px of
                    // padding.
                    viewGroup.setPadding(0, Math.max(insets.top, insets2.top), 0, 0);
                }
                view.setPadding(insets3.left, 0, insets3.right, insets3.bottom);
                // Returns the insets unconsumed, so child views still receive them.
                return windowInsets;
            }
        });
    }
}
