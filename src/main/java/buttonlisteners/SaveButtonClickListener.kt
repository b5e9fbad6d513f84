package buttonlisteners

import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService
import com.miui.accessibility.ixsalix.data.repository.GestureDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.GestureInfo

/**
 * Saves the recorded points under the instruction's name: a new instruction is added (refused
 * when the name is taken), an existing one being re-recorded gets its points replaced. The
 * controller then shows success or failure and the windows close.
 */
class SaveButtonClickListener(private val service: AiFloatWindowService, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        service.resetPlayState()
        v?.isEnabled = false
        val name = service.mGestureName
        val points = service.gesturePoints.toList()
        val dao = service.windowBinding ?: GestureDatabase.getInstance(service).getGestureDao()
        CoroutineScope(Dispatchers.Main).launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    if (service.updateExisting) {
                        dao.replacePointInfos(name, points)
                    } else {
                        dao.insertGesture(GestureInfo(name), points)
                    }
                    true
                } catch (e: SQLiteConstraintException) {
                    Log.e("SaveButtonClickListener", "save $name failed", e)
                    false
                }
            }
            service.updateControllerView(if (saved) 3 else 4)
            delay(1500)
            service.exitWindow()
        }
    }
}
