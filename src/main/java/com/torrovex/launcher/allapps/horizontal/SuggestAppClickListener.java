/*
 * Click handler for a suggested app. It keeps the paged view and the suggestion, and on click it
 * opens the suggestion's market URL through Themes, using the launcher taken from the paged view.
 */
package com.torrovex.launcher.allapps.horizontal;

import android.view.View;

import com.torrovex.launcher.SuggestAppInfo;
import com.torrovex.launcher.util.Themes;

final class SuggestAppClickListener
  implements View.OnClickListener
{
  final AppsCustomizePagedView pagedView;
  final SuggestAppInfo suggestAppInfo;
  
  public SuggestAppClickListener(AppsCustomizePagedView paramAppsCustomizePagedView, SuggestAppInfo paramSuggestAppInfo)
  {
    this.pagedView = paramAppsCustomizePagedView;
    this.suggestAppInfo = paramSuggestAppInfo;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The launcher is fetched from the paged view at click time rather than stored in this
    // listener.
    Themes.gotoGooglePlayByUrl(AppsCustomizePagedView.getLauncher(this.pagedView), this.suggestAppInfo.mMarketUrl);
  }
}
