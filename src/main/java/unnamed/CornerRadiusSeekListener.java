/*
 * Saves each seek bar position as the corner radius setting, asks the activity's corner controller
 * to refresh, and shows the number in the label. Touch start and stop are ignored.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import rounded.corners.roundcorner.MainActivity;

public final class CornerRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView radiusLabel;
    public final MainActivity activity;

    public CornerRadiusSeekListener(MainActivity activity, TextView radiusLabel) {
        this.radiusLabel = radiusLabel;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        // commit() writes synchronously on the calling thread, so the new radius is stored before
        // the refresh call on the next statement runs.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("pref_corner_radius", progress)
                .commit();
        activity.cornerController.refresh(false, true, false);

        // Concatenating with an empty string turns the int into its decimal text, so progress 24
        // shows as "24".
        String radiusText = "" + progress;
        radiusLabel.setText(radiusText);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
