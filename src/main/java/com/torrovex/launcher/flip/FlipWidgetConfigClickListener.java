/*
 * Passes a tap on a row in the flip-widget config sheet's list to the sheet's static
 * onWidgetItemClick, along with the sheet held by the row's adapter and the row's position.
 */
package com.torrovex.launcher.flip;

import android.view.View;

public final class FlipWidgetConfigClickListener implements View.OnClickListener {

    public final com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet.FlipWidgetAdapter adapter;
    public final com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet.FlipWidgetHolder holder;

    public FlipWidgetConfigClickListener(com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet.FlipWidgetAdapter adapter, com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet.FlipWidgetHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition is read when the tap happens, so the index matches the row's place in
        // the latest layout rather than its place when the listener was created.
        FlipWidgetConfigBottomSheet.onWidgetItemClick(adapter.sheet, holder.getLayoutPosition());
    }
}
