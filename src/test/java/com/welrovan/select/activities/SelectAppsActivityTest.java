/*
 * Tests the app picker, which reads launcher activities through LauncherApps. Each app is
 * installed with TestApps and also registered as a LauncherActivityInfo. The picker's lists live
 * in the static fields appList and AppBean.allResolveInfo, so both are reset before every test.
 * Each test starts the activity with extras for title, picked components, filtered packages or
 * minimum count, waits for the loader, and then checks row order, the title counter, the section
 * scrubber and the result intent.
 */
package com.welrovan.select.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AppBean;

@RunWith(RobolectricTestRunner.class)
public class SelectAppsActivityTest {

    @Before
    public void clearLists() {
        // These static lists outlive a test, so they are emptied first and the picker fills them
        // from this test's apps alone.
        SelectAppsActivity.appList = null;
        AppBean.allResolveInfo.clear();
    }

    @Test
    public void showsTheLauncherAppsPickedFirstAndReturnsTheChosenOnes() {
        install("com.example.camera", "Camera");
        install("com.example.notes", "Notes");
        install("com.example.atlas", "Atlas");
        ArrayList<ComponentName> picked = new ArrayList<>();
        picked.add(component("com.example.notes"));
        // extra_selected carries an ArrayList of ComponentName; here Notes is the one pre-picked
        // app.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAppsActivity.class)
                .putExtra("extra_title", "Hide")
                .putExtra("extra_selected", picked);
        SelectAppsActivity picker = load(intent);

        // The title reads "Hide (1/3)": the given title followed by the picked count over the
        // number of listed apps.
        assertEquals("Hide (1/3)", picker.titleView.getText().toString());
        RecyclerView page = page(picker);
        // the picked app first, then the others by name, each row showing its app
        assertEquals(component("com.example.notes"), app(0).componentName);
        assertEquals(component("com.example.atlas"), app(1).componentName);
        assertEquals(component("com.example.camera"), app(2).componentName);
        for (int i = 0; i < 3; i++) {
            // Row i must show the label of appList entry i, so the rows keep appList's order.
            assertEquals(app(i).label, title(page, i));
        }
        // the picked apps under "#", the others under their first letter
        assertEquals("#", picker.scrubber.sections[0]);
        // (the labels here read "com.example...", so all the others share "C")
        assertEquals("[#, C]", java.util.Arrays.toString(picker.scrubber.sections));
        // sectionMap sends "C" to position 1, the first app after the single picked one.
        assertEquals(Integer.valueOf(1), picker.scrubber.sectionMap.get(picker.scrubber.sections[1]));

        // Row 2 is Camera. Picking it raises the counter from 1/3 to 2/3.
        page.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Hide (2/3)", picker.titleView.getText().toString());
        picker.okButton.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        ArrayList<ComponentName> result = Shadows.shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra("extra_selected");
        // The result keeps the earlier pick and adds the new one, and contains is used because the
        // order is not fixed.
        assertEquals(2, result.size());
        assertTrue(result.contains(component("com.example.notes")));
        assertTrue(result.contains(component("com.example.camera")));
    }

    @Test
    public void filteredAppsAreLeftOutAndTooFewPicksKeepThePickerOpen() {
        install("com.example.camera", "Camera");
        install("com.example.notes", "Notes");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAppsActivity.class)
                .putExtra("extra_filter_pkgs", "com.example.camera;")
                .putExtra("extra_min_count", 1);
        SelectAppsActivity picker = load(intent);

        assertEquals(1, SelectAppsActivity.appList.size());
        // No app is picked and the minimum is 1, so OK leaves the picker open.
        picker.okButton.performClick();
        assertFalse(picker.isFinishing());
        // Cancel finishes the picker even with too few picks, and the result code is
        // RESULT_CANCELED.
        picker.cancelButton.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(picker).getResultCode());
    }

    /** Starts the picker and waits for its loader (on a background dispatcher) to fill it. */
    private static SelectAppsActivity load(Intent intent) {
        SelectAppsActivity picker = Robolectric.buildActivity(SelectAppsActivity.class, intent).setup().get();
        // Idles the main looper, then sleeps 10 ms, up to 2000 times (about 20 s), until isLoaded
        // becomes true.
        for (int i = 0; i < 2000 && !picker.isLoaded; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails here with an assertion if the loader did not finish within the polling limit.
        assertTrue(picker.isLoaded);
        return picker;
    }

    private static RecyclerView page(SelectAppsActivity picker) {
        // The pager is laid out first so that it creates its inner RecyclerView, child 0. The item
        // view at page 0 is itself a RecyclerView of app rows, and it is laid out in turn so that
        // its row holders exist.
        picker.appViewPager.measure(0, 0);
        picker.appViewPager.layout(0, 0, 1080, 1500);
        RecyclerView pages = (RecyclerView) picker.appViewPager.getChildAt(0);
        RecyclerView page = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
        page.measure(0, 0);
        page.layout(0, 0, 1080, 1500);
        return page;
    }

    private static String title(RecyclerView page, int position) {
        return ((TextView) page.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.app_name)).getText().toString();
    }

    private static AppBean app(int index) {
        // appList holds untyped elements, so each is cast to AppBean.
        return (AppBean) SelectAppsActivity.appList.get(index);
    }

    private static ComponentName component(String packageName) {
        return new ComponentName(packageName, packageName + ".MainActivity");
    }

    /** Installs the app and lists its launcher activity in LauncherApps, as the picker reads it. */
    private static void install(String packageName, String label) {
        TestApps.install(packageName, label);
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        UserHandle user = Process.myUserHandle();
        // LauncherActivityInfo is built by reflection. The hidden LauncherActivityInfoInternal is
        // made from the ActivityInfo, a null IncrementalStatesInfo and the user, then passed with
        // the context to LauncherActivityInfo's constructor.
        Object internal = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(SelectAppsActivityTest.class.getClassLoader(), "android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, activity),
                ClassParameter.from(ReflectionHelpers.loadClass(SelectAppsActivityTest.class.getClassLoader(), "android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(UserHandle.class, user));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(internal.getClass(), internal));
        // Registered with ShadowLauncherApps under the current user, so LauncherApps queries for
        // that user list the activity.
        Shadows.shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, info);
    }
}
