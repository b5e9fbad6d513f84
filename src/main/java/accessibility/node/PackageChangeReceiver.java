/*
 * Keeps an installed-apps cache in step with package install, removal and change broadcasts. The
 * constructor builds a filter for the three package actions on "package" data URIs. onReceive
 * takes the package name from the intent data and updates the loader supplied by the subclass: it
 * adds the launchable activities of a new package, drops a removed one and re-queries a changed
 * one.
 */
package accessibility.node;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import launcher.InstalledAppsLoader;

public abstract class PackageChangeReceiver extends BroadcastReceiver {
   public final IntentFilter packageFilter;
   public IxsaLixAccessibilityService service;

   public PackageChangeReceiver() {
      IntentFilter intentFilter = new IntentFilter();
      this.packageFilter = intentFilter;
      intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
      intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
      intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
      // Package broadcasts carry package: data URIs, so without this scheme the filter would not
      // match them.
      intentFilter.addDataScheme("package");
   }

   protected abstract InstalledAppsLoader getLoader();

   public final void onReceive(Context context, Intent intent) {
      Uri uri = intent.getData();
      // The scheme-specific part of a package: URI is the package name; it is null when the intent
      // has no data.
      String packageName = uri == null ? null : uri.getSchemeSpecificPart();
      String action = intent.getAction();
      if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
         InstalledAppsLoader loader = this.getLoader();
         PackageManager packageManager = loader.packageManager;
         // Only packages that have a launcher entry are added; queryIntentActivities resolves the
         // launch intent to its activities.
         Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
         if (launchIntent != null) {
            loader.addResolvedApps(packageManager.queryIntentActivities(launchIntent, 0));
         }
      } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
         // Removal only drops the cache entry keyed by the package name.
         this.getLoader().appsByPackage.remove(packageName);
      } else if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
         // A change to the package named by InstalledAppsLoader.defaultLabel is ignored;
         // packageName must be non-null here.
         if (packageName.equals(InstalledAppsLoader.defaultLabel)) {
            return;
         }
         InstalledAppsLoader loader = this.getLoader();
         // The old entry goes first, so a changed package that no longer has a launch intent stays
         // out of the cache.
         loader.appsByPackage.remove(packageName);
         PackageManager packageManager = loader.packageManager;
         Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
         if (launchIntentForPackage != null) {
            loader.addResolvedApps(packageManager.queryIntentActivities(launchIntentForPackage, 0));
         }
      }

   }
}
