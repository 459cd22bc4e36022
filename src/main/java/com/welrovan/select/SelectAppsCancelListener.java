/*
 * Closes the app picker with a cancelled result when its Cancel button is clicked, using the
 * activity it holds.
 */
package com.welrovan.select;

import android.view.View;

import com.welrovan.select.activities.SelectAppsActivity;

/**
 * The app picker's Cancel button: case 16 of unnamed.ClickDispatcher, which stays out of the build
 * (its other cases need classes the first commit lacks).
 */
public final class SelectAppsCancelListener implements View.OnClickListener {
    public final SelectAppsActivity target;

    public SelectAppsCancelListener(SelectAppsActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Result 0 is RESULT_CANCELED, so the caller sees the selection as abandoned.
        target.setResult(0);
        // setResult comes before finish so that the result reaches the caller.
        target.finish();
    }
}
