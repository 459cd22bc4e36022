/*
 * Lists and resolves launchable activities for one profile user through the platform LauncherApps
 * service. Each LauncherActivityInfo it gets back is wrapped in a LauncherAppActivityInfo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppLauncherService extends LauncherService {
   public final LauncherApps launcherApps;

   public AppLauncherService(Context context) {
      new HashMap();
      // The string "launcherapps" is the value of Context.LAUNCHER_APPS_SERVICE, so the cast to
      // LauncherApps holds.
      this.launcherApps = (LauncherApps)context.getSystemService("launcherapps");
   }

   @Override
   public List getApps(ProfileUser user) {
      // A null package name asks for every launchable activity in the profile given by
      // user.handle.
      List activityList = this.launcherApps.getActivityList(null, user.handle);
      List result;
      // A null or empty answer gives an immutable empty list. Otherwise the list is presized and
      // keeps the order the service returned.
      if (!MathUtil.isNullOrEmpty(activityList)) {
         ArrayList list = new ArrayList(activityList.size());
         Iterator iterator = activityList.iterator();

         while(true) {
            result = list;
            if (!iterator.hasNext()) {
               break;
            }

            LauncherActivityInfo info = (LauncherActivityInfo)iterator.next();
            list.add(new LauncherAppActivityInfo(info));
         }
      } else {
         result = Collections.emptyList();
      }

      return result;
   }

   @Override
   public AppActivityInfo resolveApp(Intent intent, ProfileUser user) {
      LauncherActivityInfo info = this.launcherApps.resolveActivity(intent, user.handle);
      LauncherAppActivityInfo resolved;
      // resolveActivity yields null when no activity matches the intent, and that null is returned
      // as is.
      if (info != null) {
         resolved = new LauncherAppActivityInfo(info);
      } else {
         resolved = null;
      }

      return resolved;
   }
}
