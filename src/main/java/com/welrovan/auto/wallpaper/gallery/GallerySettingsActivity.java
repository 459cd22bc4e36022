/*
 * Builds a vertical layout in code: a hidden selection bar, then three buttons that each pass
 * their own action number to a GallerySettingsClickListener. updateEmptyState shows either the
 * permission buttons or the add-folder button, based on a fresh permission check. updateSelection
 * drives the bar from the MultiSelectionController, whose state is saved and restored with the
 * activity. A folder picked under request code 2 is stored as a tree URI row through
 * GalleryDatabase.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.oreo.R;

import unnamed.GallerySettingsClickListener;
import unnamed.MultiCallbackAdapter;

/**
 * The auto wallpaper's photo gallery settings: while photos are selected a bar shows how many; an empty-state
 * panel asks for the photo permission (or opens the app's settings) and adds a folder.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    /** Read (not used) by this screen's listeners; what it maps is lost with the first commit's activity. */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Holds the current selection. Its state is written in onSaveInstanceState and restored in
     * onCreate.
     */
    public final MultiSelectionController multiSelectionController = new MultiSelectionController();
    public TextView selectionBar;
    public LinearLayout rootView;
    public Button permissionButton;
    public Button settingsButton;
    public Button addFolderButton;
    /**
     * Created during construction, so its launcher is registered before the activity starts, as
     * registerForActivityResult requires.
     */
    public final PermissionLauncher permissionLauncher = new PermissionLauncher();

    /** Asks for the photo-reading permission; the empty state follows the answer. */
    public final class PermissionLauncher {
        final ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> updateEmptyState(false));

        public void launch() {
            launcher.launch(photoPermission());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        rootView = root;
        selectionBar = new TextView(this);
        // Hidden until updateSelection finds at least one selected item.
        selectionBar.setVisibility(View.GONE);
        root.addView(selectionBar);
        // Each button gets its own action number, 0, 1 or 2, for its listener.
        permissionButton = addButton(root, R.string.gallery_permission_button, 0);
        settingsButton = addButton(root, R.string.gallery_app_settings_button, 1);
        addFolderButton = addButton(root, R.string.gallery_add_folder_button, 2);
        setContentView(root);
        multiSelectionController.setCallbacks(new MultiCallbackAdapter(1, this));
        multiSelectionController.restoreInstanceState(savedInstanceState);
        // The first state is set without fading so the panel appears at once.
        updateEmptyState(false);
    }

    private Button addButton(LinearLayout root, int text, int action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new GallerySettingsClickListener(this, action));
        root.addView(button);
        return button;
    }

    static String photoPermission() {
        // From API 33, images are read under READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Without the photo permission the panel offers to ask for it or to open the app's settings; with it, to add
     * a folder. Fades the shown buttons in when allowed to animate.
     */
    public void updateEmptyState(boolean animate) {
        boolean granted = ContextCompat.checkSelfPermission(this, photoPermission()) == PackageManager.PERMISSION_GRANTED;
        // Exactly one side is visible: both permission buttons without the grant, or the
        // add-folder button with it.
        show(permissionButton, !granted, animate);
        show(settingsButton, !granted, animate);
        show(addFolderButton, granted, animate);
    }

    private static void show(View view, boolean visible, boolean animate) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only a view being shown fades. Calling this with animate true on a view that is already
        // visible restarts the fade from 0.
        if (visible && animate) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200L);
        }
    }

    /** The folder picked in the tree picker (request 2) is chosen: the gallery takes every photo in it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The persistable grant keeps read access to the folder after the app restarts.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ChosenPhoto folder = new ChosenPhoto(data.getData());
            folder.isTreeUri = true;
            // Written on a new thread to keep database work off the main thread.
            new Thread(() -> GalleryDatabase.getInstance(this).chosenPhotoDao().insert(folder)).start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        multiSelectionController.saveInstanceState(outState);
    }

    /** Shows the selection bar with the count while anything is selected, fading in when allowed to animate. */
    public void updateSelection(boolean allowAnimate) {
        int count = multiSelectionController.getSelectedCount();
        boolean show = count > 0;
        if (show) {
            // The text is refreshed even while the bar is visible, so a count going from 2 to 3
            // updates it.
            selectionBar.setText(getString(R.string.gallery_selection_count, count));
        }
        if (show == (selectionBar.getVisibility() == View.VISIBLE)) {
            // Visibility already matches, so nothing is toggled and no fade restarts. With 3
            // selected and the bar showing, the method returns here.
            return;
        }
        // When the count drops to 0, the bar is hidden at once with no fade.
        selectionBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && allowAnimate) {
            selectionBar.setAlpha(0f);
            selectionBar.animate().alpha(1f).setDuration(200L);
        }
    }
}
