package scope

import base.ScopeHolder

/** Logs what a ViewModel's coroutine throws instead of crashing the app. */
class ViewModelScopeHolder : ScopeHolder()
