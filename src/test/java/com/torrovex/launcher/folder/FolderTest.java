package com.torrovex.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.setting.LauncherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Test
    public void dropOnIconMakesFolderThatOpensIsRenamedAndStartsItsApp() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        BubbleTextView alpha = find(page, "Alpha");
        BubbleTextView beta = find(page, "Beta");
        ShortcutInfo alphaInfo = (ShortcutInfo) alpha.getTag();

        assertTrue(launcher.mWorkspace.createUserFolderIfNecessary(beta, page, alphaInfo.cellX, alphaInfo.cellY));
        FolderIcon icon = (FolderIcon) page.getChildAt(alphaInfo.cellX, alphaInfo.cellY);
        assertEquals(2, icon.mInfo.contents.size());
        assertNull("the dropped icon left its cell", find(page, "Beta"));

        icon.performClick();
        Folder folder = icon.getFolder();
        assertTrue(folder.isOpen());
        assertSame(launcher.getDragLayer(), folder.getParent());
        assertEquals(2, folder.getItemsInReadingOrder().size());

        folder.mFolderName.requestFocus();
        folder.mFolderName.setText("Work");
        folder.onEditorAction(folder.mFolderName, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("Work", icon.mInfo.title.toString());
        assertEquals("Work", icon.mFolderName.getText().toString());

        ((View) folder.getItemsInReadingOrder().get(0)).performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), started.getComponent());

        launcher.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(folder.isOpen());
        assertNull(folder.getParent());
    }

    @Test
    public void folderGridGrowsWithItsAppsAndPagesPastTwelve() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        for (int i = 0; i < 5; i++) {
            info.add(shortcut("App " + i), false);
        }
        Folder folder = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info).getFolder();
        FolderPagedView content = folder.getContent();
        assertEquals(3, content.mGridCountX);
        assertEquals(2, content.mGridCountY);
        assertEquals("the fifth app on the second row", 1, info.contents.get(4).cellX);
        assertEquals(1, info.contents.get(4).cellY);

        for (int i = 5; i < 13; i++) {
            folder.mFolderIcon.addItem(shortcut("App " + i));
        }
        assertEquals(2, content.getPageCount());
        assertEquals(4, content.mGridCountY);
        assertEquals(0, info.contents.get(12).cellX);
        assertEquals(0, info.contents.get(12).cellY);

        assertFalse(info.hasOption(4));
        folder.animateOpen();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a folder of two pages played its dots' entry animation once", info.hasOption(4));
    }

    @Test
    public void previewRuleFollowsFolderStyleAndShowsAtMostItsGrid() {
        Context context = RuntimeEnvironment.getApplication();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        for (int i = 0; i < 10; i++) {
            info.add(shortcut("App " + i), false);
        }
        FolderIcon square = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        assertTrue(square.getLayoutRule() instanceof SquareFolderIconLayoutRule);
        square.getLayoutRule().init(100, 48, false, context);
        assertEquals("2x2 by default", 4, square.getLayoutRule().getItemsToDisplay(square.getFolder()).size());

        LauncherPrefs.putString(context, "ui_folder_style", "folder_circle_style");
        LauncherPrefs.putString(context, "ui_folder_preview_grid_layout", "3x3");
        FolderIcon round = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        assertTrue(round.getLayoutRule() instanceof RoundFolderIconLayoutRule);
        round.getLayoutRule().init(100, 48, false, context);
        assertEquals(9, round.getLayoutRule().getItemsToDisplay(round.getFolder()).size());
        FolderIcon.PreviewItemDrawingParams first = round.getLayoutRule().computePreviewItemDrawingParams(0, 9, null);
        FolderIcon.PreviewItemDrawingParams second = round.getLayoutRule().computePreviewItemDrawingParams(1, 9, null);
        assertTrue("the second app sits right of the first", second.transX > first.transX);
        assertEquals(first.transY, second.transY, 0.001f);
    }

    @Test
    public void colourSwatchTintsTheFolderIconAndIsKept() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        info.id = 42;
        info.add(shortcut("App"), false);
        FolderIcon icon = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        Folder folder = icon.getFolder();
        folder.findViewById(com.welrovan.oreo.R.id.folder_color_picker_button).performClick();
        assertTrue(folder.isColorPickerShown());

        folder.findViewById(com.welrovan.oreo.R.id.folder_color_3).performClick();
        int third = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3);
        assertEquals(third, info.mFolderIconColor);
        assertEquals(third, icon.mBackground.getBgColor());
        assertFalse("picking a colour closes the picker", folder.isColorPickerShown());
        assertEquals(third, unnamed.PrefsStore.getInstance(launcher).getInt("pref_folder_preview_icon", "42folder_icon_color_", 0));
    }

    private static ShortcutInfo shortcut(String title) {
        ShortcutInfo info = new ShortcutInfo();
        info.title = title;
        info.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example", "com.example." + title.replace(" ", "")));
        return info;
    }

    private static BubbleTextView find(CellLayout page, String title) {
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child instanceof BubbleTextView && title.contentEquals(((BubbleTextView) child).getText())) {
                return (BubbleTextView) child;
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    private static void install(String packageName, String label) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }
}
