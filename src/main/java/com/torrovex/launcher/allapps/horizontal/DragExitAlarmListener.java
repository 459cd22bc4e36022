/*
 * Alarm callback that, when it fires, calls completeDragExit on the paged view it was built with.
 */
package com.torrovex.launcher.allapps.horizontal;

import com.torrovex.launcher.OnAlarmListener;

final class DragExitAlarmListener
  implements OnAlarmListener
{
  final AppsCustomizePagedView pagedView;
  
  public DragExitAlarmListener(AppsCustomizePagedView paramAppsCustomizePagedView)
  {
    this.pagedView = paramAppsCustomizePagedView;
  }
  
  @Override
  public final void onAlarm()
  {
    this.pagedView.completeDragExit();
  }
}
