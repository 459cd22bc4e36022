/*
 * Runs as a single JUnit test that prepares the package manager, picks an activity class by name,
 * and starts it with a HOME intent. It then dumps the activity's view tree and renders the window
 * to a PNG. The apps and intent filters are added before the activity exists, so they are
 * installed when it is created. Rendering waits for idleAll, so loader work and main-thread posts
 * have run. An exception during start is printed rather than thrown, so whatever part of the
 * window was built is still dumped and saved.
 */
package com.welrovan.oreo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric, its host here: installs a few apps, starts the activity
 * named by -Dactivity (the launcher's home activity by default) the way Android does, prints the
 * texts and ids its window shows and saves a PNG of it as target/start.png.
 * Run: mvn -q test -Dtest=StartRunner [-Dactivity=com.example.SomeActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    /**
     * Used when -Dactivity is empty or absent and this class can be loaded.
     */
    static final String DEFAULT_ACTIVITY = "com.torrovex.launcher.Launcher";
    /**
     * Used in place of DEFAULT_ACTIVITY when that class is not on the classpath.
     */
    static final String FALLBACK_ACTIVITY = "com.torrovex.launcher.testing.MemoryDumpActivity";

    @Test
    public void start() throws Exception {
        // the store, search, feedback and weather hosts answer from the stand-in content server
        standin.ContentServer.start();
        // Each install adds a package plus its MainActivity with a MAIN/LAUNCHER filter, so all
        // four show as launchable apps.
        TestApps.install("com.example.mail", "Mail");
        TestApps.install("com.example.camera", "Camera");
        TestApps.install("com.example.notes", "Notes");
        TestApps.install("com.example.phone", "Phone");
        // The phone and camera apps answer the dock's roles, as such apps do.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.phone", "com.example.phone.MainActivity"), new IntentFilter(Intent.ACTION_DIAL));
        // This filter is added on top of the MAIN/LAUNCHER one that TestApps gave the same camera
        // component.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.camera", "com.example.camera.MainActivity"),
                new IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
        // The default is the empty string, so an absent -Dactivity and an empty one both lead to
        // the class choice below.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            name = classExists(DEFAULT_ACTIVITY) ? DEFAULT_ACTIVITY : FALLBACK_ACTIVITY;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // MAIN with CATEGORY_HOME and an explicit component, the form in which a home activity is
        // launched.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), type));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            // setup drives the activity through create, start, postCreate, resume and visible in
            // one call.
            controller.setup();
            idleAll();
        } catch (RuntimeException e) {
            System.out.println(name + " threw while starting: " + e);
            e.printStackTrace(System.out);
        }
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + name);
        print(root, "");
        // An exact 1080×1920 measure and layout, so the picture has that size whatever display
        // size Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // A window that shows the wallpaper through gets a plain dark wallpaper under it.
        if ((activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
            // Painted before the window draws, so any area the window leaves transparent shows
            // this dark color.
            bitmap.eraseColor(0xFF37474F);
        }
        // Under NATIVE graphics mode, drawing fills the bitmap with real pixels, which the PNG
        // below stores.
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory. FileOutputStream throws when
        // the target directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /** Lets the app's background threads (such as a loader) and then the main thread run what they were handed. */
    static void idleAll() {
        // Work on one looper can post to another: a background result posts to main, which may
        // post back. Three rounds cover that many hand-offs, and deeper chains stay queued.
        for (int i = 0; i < 3; i++) {
            for (android.os.Looper looper : ShadowLooper.getAllLoopers()) {
                // The main looper is skipped here and idled at the end of each round, so results
                // the background loopers posted to it run in the same round.
                if (looper != android.os.Looper.getMainLooper()) {
                    Shadows.shadowOf(looper).idle();
                }
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Class.forName also initializes the class, so its static initializers run during this check.
     */
    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id
        // that no resource defines, such as one set in code. The raw number is printed then.
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only VISIBLE views print, yet children of hidden groups are still visited, so a VISIBLE
        // child under a GONE parent prints one indent level deeper.
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
