/*
 * Checks three system shortcuts in the home-screen icon pop-up: Edit, Widgets and Remove. Before
 * the Launcher is built, a widget provider for one test package is registered with the shadow
 * AppWidgetManager, so the Widgets row and sheet have something to list. Each step long-presses an
 * icon and finds its row by label with row. It then follows the result: into EditInfoActivity,
 * built from the exact intent the launcher started; into the widgets bottom sheet and the
 * background model; or off the page. The idle helper must run after each action that writes
 * through the model.
 */
package com.torrovex.launcher.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.widget.WidgetsBottomSheet;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SystemShortcutTest {

    @Test
    public void editIconRenamesTheIconAndWidgetsAddsTheAppsWidget() {
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.alpha", "com.example.alpha.Widget");
        // The label shown in the sheet comes from this ActivityInfo's non-localized label, which
        // is checked later as "Alpha clock".
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.packageName = "com.example.alpha";
        provider.providerInfo.name = "com.example.alpha.Widget";
        provider.providerInfo.nonLocalizedLabel = "Alpha clock";
        provider.providerInfo.applicationInfo = new ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = "com.example.alpha";
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets.addInstalledProvider(provider);
        // Binding is allowed up front, so adding the widget goes straight through instead of
        // stopping for a bind permission request.
        widgets.setAllowedToBindAppWidgets(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        BubbleTextView alpha = (BubbleTextView) page.getChildAt(0, 1);

        // Edit icon opens the editor on the icon; its Save renames the icon on the home screen.
        alpha.performLongClick();
        // row returns null when no row has that label, so a missing Edit row shows up here as a
        // NullPointerException.
        row(launcher, "Edit").performClick();
        assertNull("the pop-up closes", PopupContainerWithArrow.getOpen(launcher));
        Intent edit = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the launcher's own intent, so it sees the same extras that
        // identify the icon.
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.edit_info_name);
        assertEquals("Alpha", name.getText().toString());
        name.setText("Mail");
        editor.findViewById(R.id.edit_info_save).performClick();
        // Save writes through the model, so both loopers must drain before the icon's text and its
        // ShortcutInfo title show the new name.
        idle();
        assertEquals("Mail", alpha.getText().toString());
        assertEquals("Mail", ((ShortcutInfo) alpha.getTag()).title);

        // Widgets lists the app's widgets in a sheet; a tap puts the widget on the page.
        alpha.performLongClick();
        row(launcher, "Widgets").performClick();
        WidgetsBottomSheet sheet = (WidgetsBottomSheet) AbstractFloatingView.getOpenView(
                AbstractFloatingView.TYPE_WIDGETS_BOTTOM_SHEET, launcher);
        assertNotNull(sheet);
        View widgetRow = ((android.view.ViewGroup) sheet.findViewById(R.id.widgets)).getChildAt(0);
        assertEquals("Alpha clock", ((TextView) widgetRow.findViewById(R.id.widget_title)).getText().toString());
        widgetRow.performClick();
        idle();
        // The provider added above is the only one, so the newly placed widget is expected to be
        // the model's first appWidget entry.
        LauncherAppWidgetInfo added = (LauncherAppWidgetInfo) LauncherModel.sBgDataModel.appWidgets.get(0);
        assertEquals(provider.provider, added.providerName);
        // The widget must exist both in the model and as a bound view on the workspace.
        assertNotNull(launcher.mWorkspace.getWidgetForAppWidgetId(added.appWidgetId));

        // An app without widgets has no Widgets row; Remove takes the icon off the home screen.
        BubbleTextView beta = (BubbleTextView) page.getChildAt(1, 1);
        beta.performLongClick();
        // Beta's package has no provider registered, so its pop-up has no Widgets row and row
        // returns null.
        assertNull(row(launcher, "Widgets"));
        row(launcher, "Remove").performClick();
        // Removal detaches the icon view, so its parent becomes null.
        assertNull(beta.getParent());
    }

    private static View row(Launcher launcher, String label) {
        // Scans rows in order and returns the first whose text matches exactly. It returns null
        // when none matches or when no pop-up is open.
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpen(launcher);
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (label.equals(((TextView) popup.getChildAt(i)).getText().toString())) {
                return popup.getChildAt(i);
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
