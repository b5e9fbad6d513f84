package y6

import base.BaseActivity

/** Base activities of the custom instruction screens; each hosts its fragment in android.R.id.content. */
open class BaseCreateInstructionActivity : BaseActivity()

open class BaseCustomInstructionActivity : BaseActivity()

open class BaseCustomInstructionPointActivity : BaseActivity()

open class BaseGesturePointInfoEditActivity : BaseActivity()
