// Stand-in for the vendor's usage-statistics reporter (an analytics service that can't be had):
// it only logs the event names that the privacy screens report.
package app.stat;

import android.util.Log;

public final class StatManager {

    public void trackEvent(String event) {
        Log.d("StatManager", "trackEvent " + event);
    }

    public static final class Holder {
        public static final StatManager INSTANCE = new StatManager();
    }
}
