/*
 * Handles every button of the free-style settings screen. On OK, it writes several values under
 * the screen's preference key: the grid's extra data as JSON (or an empty string), then size,
 * value and count. It then runs two resets and writes the boolean last, then sets RESULT_OK. The
 * screen closes for every button.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.welrovan.oreo.R;

/**
 * ClickDispatcher5 case 8, carried here while that dispatcher stays out (its other cases lack
 * classes the first commit does not hold); point the edit screen back at ClickDispatcher5 once it
 * compiles. The free-style edit screen's buttons: OK stores the grid's settings under the screen's
 * key and ends with RESULT_OK; any other button just closes the screen.
 */
public final class FreeStyleSettingOkListener implements View.OnClickListener {
    /**
     * The screen whose grid, preference key and value are read when a button is pressed.
     */
    public final FreeStyleSettingActivity freeStyleSettingActivity;

    public FreeStyleSettingOkListener(FreeStyleSettingActivity activity) {
        this.freeStyleSettingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        FreeStyleSettingActivity freeStyleSettingActivity = this.freeStyleSettingActivity;
        ThumbnailGrid thumbnailGrid = freeStyleSettingActivity.thumbnailGrid;
        // Fails fast with NullPointerException if no grid is set.
        thumbnailGrid.getClass();
        // Settings are stored only on the OK button; any other button just finishes without
        // setting a result.
        if (view.getId() == R.id.ok) {
            if (freeStyleSettingActivity.thumbnailGrid instanceof InteractiveThumbnailGrid) {
                // Only the interactive grid carries extra data. Any other grid type gets the empty
                // string below.
                Object extraData = ((InteractiveThumbnailGrid) freeStyleSettingActivity.thumbnailGrid).extraData;
                if (extraData != null) {
                    // Without extra data an empty string is stored, so an old value under the same
                    // key is overwritten.
                    TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, new Gson().toJson(extraData));
                } else {
                    TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, "");
                }
            } else {
                TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, "");
            }
            // These TextUnit calls take their arguments in differing orders, key first or context
            // first, so check each call when editing.
            TextUnit.saveSize(freeStyleSettingActivity.prefKey, freeStyleSettingActivity, freeStyleSettingActivity.thumbnailGrid.getSize());
            TextUnit.saveValue(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, freeStyleSettingActivity.prefValue);
            TextUnit.saveCount(freeStyleSettingActivity.prefKey, freeStyleSettingActivity, freeStyleSettingActivity.thumbnailGrid.getCount());
            TextUnit.resetPreference(freeStyleSettingActivity, freeStyleSettingActivity.prefKey);
            TextUnit.resetFlag(freeStyleSettingActivity, freeStyleSettingActivity.prefKey);
            // This is written last, so anything reacting to this key already finds size, value and
            // count stored.
            TextUnit.saveBoolean(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, true);
            // Minus one is Activity.RESULT_OK.
            freeStyleSettingActivity.setResult(-1);
        }
        freeStyleSettingActivity.finish();
    }
}
