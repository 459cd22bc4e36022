/*
 * Alarm callback that, when it fires, reorders the paged view's items in real time. It reads the
 * view's target cell and empty cell through static accessors and passes both to realTimeReorder.
 */
package com.torrovex.launcher.allapps.horizontal;

import com.torrovex.launcher.OnAlarmListener;

final class PageSyncAlarmListener
  implements OnAlarmListener
{
  final AppsCustomizePagedView pagedView;
  
  public PageSyncAlarmListener(AppsCustomizePagedView paramAppsCustomizePagedView)
  {
    this.pagedView = paramAppsCustomizePagedView;
  }
  
  @Override
  public final void onAlarm()
  {
    AppsCustomizePagedView view = this.pagedView;
    int i = AppsCustomizePagedView.getTargetCell(this.pagedView)[0];
    int j = AppsCustomizePagedView.getTargetCell(this.pagedView)[1];
    // The target cell is passed before the empty cell; both are read when the alarm fires, not
    // when the listener is built.
    AppsCustomizePagedView.realTimeReorder(view, AppsCustomizePagedView.getTargetCell(this.pagedView), AppsCustomizePagedView.getEmptyCell(this.pagedView));
    int k = AppsCustomizePagedView.getTargetCell(this.pagedView)[0];
    int m = AppsCustomizePagedView.getTargetCell(this.pagedView)[1];
  }
}
