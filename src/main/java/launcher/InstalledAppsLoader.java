/*
 * Loads launchable activities and groups them by package. loadApps starts a background task that
 * asks the PackageManager for activities matching the launcher intent, and the result comes back
 * to addResolvedApps. That method adds a label candidate and an explicit launch intent to each
 * package's group in appsByPackage. packageManager and appsByPackage are not set here, so both
 * must be assigned before loadApps, or a NullPointerException follows.
 */
package launcher;

import accessibility.node.PackageChangeReceiver;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import app.ui.insets2.AppLoader;
import app.ui.insets2.AppSource;
import app.ui.insets2.MatchCandidate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class InstalledAppsLoader implements AppLoader {
    public PackageManager packageManager;

    public ConcurrentHashMap appsByPackage;

    public AppEntry entryCache;
    public static final Intent LAUNCHER_INTENT = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");


    @Override
    public void loadApps() {
        new QueryAppsTask(this.packageManager).execute(new Intent[]{LAUNCHER_INTENT});
    }

    public final void addResolvedApps(List<ResolveInfo> resList) {
        String label;
        for (ResolveInfo resolveInfo : resList) {
            String packageName = resolveInfo.activityInfo.packageName;
            CharSequence loadLabel = resolveInfo.loadLabel(this.packageManager);
            // An activity with no label falls back to its package name.
            label = loadLabel != null ? loadLabel.toString() : packageName;
            Intent intent = new Intent("android.intent.action.MAIN");
            // The intent names the activity class directly, so each activity of a package adds its
            // own intent to that package's group.
            intent.setClassName(packageName, resolveInfo.activityInfo.name);
            intent.setPackage(packageName);
            ConcurrentHashMap byPackage = this.appsByPackage;
            // The group is created when a package is first seen and reused for its later
            // activities.
            if (!byPackage.containsKey(packageName)) {
                byPackage.put(packageName, new AppGroup());
            }
            AppGroup group = (AppGroup) byPackage.get(packageName);
            MatchCandidate candidate = new MatchCandidate(label, AppSource.INSTALLED_APP);
            group.entries.add(candidate);
            group.intents.add(intent);
        }
    }

    public static String defaultLabel;

    /**
     * Inner receiver whose getLoader hands back the enclosing loader instance.
     */
    public final class AppEntry extends PackageChangeReceiver {
        public boolean selected = false;

        @Override
        protected InstalledAppsLoader getLoader() {
            return InstalledAppsLoader.this;
        }
    }

    public final class QueryAppsTask extends AsyncTask {
        public final PackageManager packageManager;

        public QueryAppsTask(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            Intent[] intents = (Intent[])params;
            ArrayList result = new ArrayList();
            int len = intents.length;

            // Results for every intent are concatenated in order; loadApps passes only the
            // launcher intent.
            for(int i = 0; i < len; ++i) {
                Intent intent = intents[i];
                List<ResolveInfo> resolveList = packageManager.queryIntentActivities(intent, 0);
                result.addAll(resolveList);
            }

            return result;
        }

        @Override
        public final void onPostExecute(Object result) {
            List<ResolveInfo> resList = (List<ResolveInfo>)result;
            // onPostExecute runs on the main thread, so the groups are filled there rather than on
            // the worker.
            InstalledAppsLoader.this.addResolvedApps(resList);
        }
    }
}
