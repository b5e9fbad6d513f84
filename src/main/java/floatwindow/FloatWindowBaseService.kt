package floatwindow

import android.app.Service
import android.content.Intent

/** Base of the services that show overlay windows; such a service is not restarted once killed. */
abstract class FloatWindowBaseService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
