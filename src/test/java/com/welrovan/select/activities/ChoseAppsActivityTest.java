/*
 * Tests the app chooser end to end. Three apps are installed, and one is passed in as already
 * chosen through ChoseAppsActivity.launch. The intent that call starts is used to build the
 * chooser itself, and its list is laid out by hand so that view holders exist. The test checks row
 * order and the ruler letters, then taps one more app and reads the chosen keys back from the
 * result intent.
 */
package com.welrovan.select.activities;

import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.AppComponentKey;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsActivityTest {

    @Test
    public void listsInstalledAppsAndReturnsTheChosenOnes() {
        TestApps.install("com.example.camera", "Camera");
        TestApps.install("com.example.notes", "Notes");
        TestApps.install("com.example.atlas", "Atlas");
        // The key pairs the MainActivity component with the current user, the same form key()
        // builds when checking the result.
        AppComponentKey notes = key("com.example.notes");
        ArrayList<AppComponentKey> chosen = new ArrayList<>();
        chosen.add(notes);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an activity on the caller. Robolectric does not run it, so the
        // recorded intent is used to build the chooser next.
        ChoseAppsActivity.launch(caller, chosen, null, "Pick apps", 7, 5);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, intent).setup().get();
        RecyclerView list = picker.recyclerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the layout gives the list a size. Without
        // it, findViewHolderForAdapterPosition returns null for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // the chosen app first, then the others by name (the launcher's icon studio among them)
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Notes", title(list, 0));
        assertEquals("Atlas", title(list, 1));
        assertEquals("Camera", title(list, 2));
        assertEquals("Icon Studio", title(list, 3));
        // the ruler: "1" for the chosen, then one first letter per name
        assertEquals("1ACI", picker.rulerView.letters);

        // Position 2 is Camera, so the click adds it to the chosen set next to Notes.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        ArrayList<AppComponentKey> result = Shadows.shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, result.size());
        assertTrue(result.contains(notes));
        assertTrue(result.contains(key("com.example.camera")));
    }

    /**
     * Works only after the layout above, since holders exist only for positions that were laid
     * out.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.select_app_title)).getText().toString();
    }

    private static AppComponentKey key(String packageName) {
        return new AppComponentKey(new ComponentName(packageName, packageName + ".MainActivity"), Process.myUserHandle());
    }
}
