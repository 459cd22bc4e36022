/*
 * Receives an item's id, title, current and theme icons, component and flags through the extras
 * that startActivity writes. It shows the icon and an editable name and keeps the user's choices
 * in fields. Reset swaps in the theme icon and the activity's own label. The drawer checkbox and
 * toggleIconBase only set flags. Save packs the id, the edited name, the icon, the drawer and
 * reset flags and the component into a broadcast limited to this package, then closes the screen.
 */
package com.welrovan.editlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.welrovan.oreo.R;

/**
 * The icon editor that an icon's pop-up opens (Edit icon): it shows the item's icon and name, lets
 * the name be changed or both be reset to the app's own, and, for an item of the home screen, the
 * change be applied to the drawer's entry too. Saving hands the result to the launcher in the
 * "_editinfo_action" broadcast, which the launcher's receiver applies and stores.
 */
public class EditInfoActivity extends Activity {
    /**
     * The same keys name the id, title, icon and component in the incoming intent and in the
     * outgoing broadcast. The receiver also reads "isApplyInDrawer" and "isReset".
     */
    private static final String EXTRA_ID = "icon_id";
    private static final String EXTRA_TITLE = "icon_title";
    private static final String EXTRA_ICON = "icon_bitmap";
    private static final String EXTRA_THEME_ICON = "theme_icon_bitmap";
    private static final String EXTRA_COMPONENT = "component_name";
    private static final String EXTRA_FROM_WORKSPACE = "from_workspace";
    private static final String EXTRA_ICON_RESOURCE = "icon_resource";
    private static final String EXTRA_ADD_ICON_BASE = "add_icon_base";

    /**
     * Stays -1 when the launching intent had no id, which hides the drawer checkbox.
     */
    private long mId;
    private ComponentName mComponent;
    private Bitmap mIcon;
    private Bitmap mThemeIcon;
    private boolean mFromWorkspace;
    /**
     * reset sets this and nothing clears it, so after one reset the broadcast reports it even if
     * the name is typed again.
     */
    private boolean mReset;
    private boolean mApplyInDrawer;
    private boolean mAddIconBase;
    private EditText mName;
    private ImageView mIconView;

    public static void startActivity(Context context, long id, String title, Bitmap currentIcon, Bitmap themeIcon,
                                     ComponentName component, boolean fromWorkspace,
                                     Intent.ShortcutIconResource iconResource, boolean addIconBase) {
        Intent intent = new Intent(context, EditInfoActivity.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ICON, currentIcon)
                .putExtra(EXTRA_THEME_ICON, themeIcon)
                .putExtra(EXTRA_COMPONENT, component)
                .putExtra(EXTRA_FROM_WORKSPACE, fromWorkspace)
                .putExtra(EXTRA_ICON_RESOURCE, iconResource)
                .putExtra(EXTRA_ADD_ICON_BASE, addIconBase);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info_activity);
        Intent intent = getIntent();
        // The -1 default matches the check in getShouldShowDrawerCheckbox.
        mId = intent.getLongExtra(EXTRA_ID, -1L);
        mComponent = intent.getParcelableExtra(EXTRA_COMPONENT);
        mIcon = intent.getParcelableExtra(EXTRA_ICON);
        mThemeIcon = intent.getParcelableExtra(EXTRA_THEME_ICON);
        mFromWorkspace = intent.getBooleanExtra(EXTRA_FROM_WORKSPACE, false);
        mAddIconBase = intent.getBooleanExtra(EXTRA_ADD_ICON_BASE, false);
        mIconView = findViewById(R.id.edit_info_icon);
        mIconView.setImageBitmap(mIcon);
        mName = findViewById(R.id.edit_info_name);
        mName.setText(intent.getStringExtra(EXTRA_TITLE));
        CheckBox drawer = findViewById(R.id.edit_info_apply_in_drawer);
        // Visibility is decided once. mApplyInDrawer changes only through the listener below.
        drawer.setVisibility(getShouldShowDrawerCheckbox() ? View.VISIBLE : View.GONE);
        drawer.setOnCheckedChangeListener((button, checked) -> updateApplyInDrawer(checked));
        findViewById(R.id.edit_info_reset).setOnClickListener(v -> reset());
        findViewById(R.id.edit_info_save).setOnClickListener(v -> save());
    }

    /** An item of the home screen may pass its change on to the drawer's entry of the app. */
    public boolean getShouldShowDrawerCheckbox() {
        return mFromWorkspace && mId != -1L;
    }

    public boolean isApplyInDrawer() {
        return mApplyInDrawer;
    }

    public void updateApplyInDrawer(boolean applyInDrawer) {
        mApplyInDrawer = applyInDrawer;
    }

    /** Whether the icon is drawn on the theme's icon base (EditInfoCallback2 switches it). */
    public boolean isAddIconBase() {
        return mAddIconBase;
    }

    public void toggleIconBase(boolean addIconBase) {
        mAddIconBase = addIconBase;
    }

    public void updateIconName(String name) {
        mName.setText(name);
    }

    /** Back to the app's own icon and name. */
    private void reset() {
        mReset = true;
        // The theme icon becomes the icon that is saved; if none was passed in, the saved icon is
        // null.
        mIcon = mThemeIcon;
        mIconView.setImageBitmap(mIcon);
        CharSequence label = null;
        if (mComponent != null) {
            try {
                // The label comes from the package manager at this moment, not from the title
                // passed in.
                label = getPackageManager().getActivityInfo(mComponent, 0).loadLabel(getPackageManager());
            } catch (PackageManager.NameNotFoundException e) {
                label = null;
            }
        }
        // With no component, or when the lookup fails, the typed name stays as it is while the
        // icon still resets.
        if (label != null) {
            updateIconName(label.toString());
        }
    }

    private void save() {
        // setPackage limits delivery to receivers in this app. The name is read now, so any edit
        // typed before Save is included.
        Intent result = new Intent("_editinfo_action").setPackage(getPackageName())
                .putExtra(EXTRA_ID, mId)
                .putExtra(EXTRA_TITLE, mName.getText().toString())
                .putExtra(EXTRA_ICON, mIcon)
                .putExtra("isApplyInDrawer", mApplyInDrawer)
                .putExtra("isReset", mReset)
                .putExtra(EXTRA_COMPONENT, mComponent);
        sendBroadcast(result);
        // No activity result goes back to the caller; the launcher learns of the change only
        // through the broadcast.
        finish();
    }
}
