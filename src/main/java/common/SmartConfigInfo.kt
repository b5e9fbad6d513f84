package common

import android.app.Application
import core.ContextHolder

/** Gives the application to code that has no context of its own. */
class SmartConfigInfo private constructor() {
    val application: Application?
        get() = ContextHolder.getInstance().context?.applicationContext as Application?

    companion object {
        private val instance = SmartConfigInfo()

        @JvmStatic
        fun getInstance(): SmartConfigInfo = instance
    }
}
